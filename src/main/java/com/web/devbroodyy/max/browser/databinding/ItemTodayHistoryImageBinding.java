/*
 * Inflates the history image item layout and exposes its FrameLayout root and one shaped image
 * view. The three-argument inflate checks image and then linearLayout, keeping only the image. It
 * fails with a NullPointerException naming whichever id is missing first.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistoryImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Both arguments are stored unchecked; their presence is guaranteed only when the binding comes
   * from inflate.
   */
  public ItemTodayHistoryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // The linear layout must exist for inflation to succeed even though no field holds it.
      // Removing it from the layout makes every inflate call throw.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the top-level view of the layout is not a FrameLayout.
      return new ItemTodayHistoryImageBinding((FrameLayout) root, image);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
