/*
 * Inflates the history spacer item layout and binds its FrameLayout root and one inner FrameLayout
 * found under the spacer id. That inner view is exposed through two fields that point to the same
 * object.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistorySpaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout spacer;

  /* The spacer under the name the history list reads it by. */
  @NonNull
  public final FrameLayout flBg;

  public ItemTodayHistorySpaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout spacer) {
    this.root = rootView;
    this.spacer = spacer;
    // Both fields are final and set from the same argument, so they stay identical for the
    // binding's lifetime.
    this.flBg = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayHistorySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistorySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.spacer;
      // This is the only required child; when it is absent, id equals R.id.spacer at the throw
      // below.
      FrameLayout spacer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a FrameLayout.
      return new ItemTodayHistorySpaceBinding((FrameLayout) root, spacer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
