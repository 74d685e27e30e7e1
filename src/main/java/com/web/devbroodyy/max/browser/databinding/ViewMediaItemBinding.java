/*
 * Inflates the view_media_item layout, finds two required AppCompatImageView children by resource
 * id, and holds them with the ConstraintLayout root. Each image is published under two field
 * names. Both names refer to one view object, so a change made through either name shows through
 * the other.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMediaBadge;

  @NonNull
  public final AppCompatImageView ivMediaThumbnail;

  /* The media tile's picture and video badge under the names its holder reads them by. */
  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Takes only two views. ivMedia and badge are filled from these two, never from lookups of their
   * own.
   */
  public ViewMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMediaBadge, @NonNull AppCompatImageView ivMediaThumbnail) {
    this.rootView = rootView;
    this.ivMediaBadge = ivMediaBadge;
    this.ivMediaThumbnail = ivMediaThumbnail;
    // Same reference as ivMediaThumbnail, not a copy. The next line likewise makes badge the same
    // object as ivMediaBadge.
    this.ivMedia = ivMediaThumbnail;
    this.badge = ivMediaBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The badge is checked first. If both children are missing, the error names the badge's
      // resource, and the thumbnail is never looked up.
      id = 2131363207;
      AppCompatImageView ivMediaBadge =
          (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363207);
      if (ivMediaBadge == null) {
        break missingId;
      }

      id = 2131363228;
      AppCompatImageView ivMediaThumbnail =
          (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363228);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root element to be
      // a ConstraintLayout.
      return new ViewMediaItemBinding((ConstraintLayout) root, ivMediaBadge, ivMediaThumbnail);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
