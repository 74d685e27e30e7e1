/*
 * Binds the bookmark folder picker's layout, exposing its root, a back icon, a close icon and the
 * folder RecyclerView. inflate checks five ids under the root in a fixed order. It keeps three of
 * the found views and the root, and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectBookmarkFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView folderList;

  /**
   * Stores the views with no checks. inflate passes iconBack, iconClose and recycleBookmarkFolder
   * into backIcon, closeIcon and folderList, in that order.
   */
  public ActivitySelectBookmarkFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull RecyclerView folderList) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.folderList = folderList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent, when given, only shapes layout params, and attaching
    // happens by hand, which needs a non-null parent.
    View rootView = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break lands on the error lines below the block; a full pass returns before reaching
    // them.
    missingId: {
      id = 2131362572;
      // Presence-only check. A view of another type under this id throws ClassCastException
      // instead of the missing-id message.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362572) == null) {
        break missingId;
      }

      id = 2131363264;
      AppCompatImageView iconBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363264);
      if (iconBack == null) {
        break missingId;
      }

      id = 2131363265;
      AppCompatImageView iconClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363265);
      if (iconClose == null) {
        break missingId;
      }

      id = 2131363826;
      RecyclerView recycleBookmarkFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363826);
      if (recycleBookmarkFolder == null) {
        break missingId;
      }

      id = 2131364377;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364377) == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five checks have passed.
      return new ActivitySelectBookmarkFolderBinding((ConstraintLayout) rootView, iconBack,
          iconClose, recycleBookmarkFolder);
    }
    // Reports the id of the first failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
