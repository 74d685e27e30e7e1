/*
 * Binds a layout whose RelativeLayout root must contain a ShapeableImageView at a fixed id.
 * inflate verifies that child and returns a binding that holds only the root, or throws naming the
 * missing id.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDplkTaskAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the root is stored, so any child has to be reached through it.
   */
  public ItemDplkTaskAppBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDplkTaskAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDplkTaskAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching on request needs a non-null parent.
    View root = inflater.inflate(2131558915, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131363122;
      // Inflation fails unless this image exists and casts to ShapeableImageView.
      ShapeableImageView qrAppImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (qrAppImg == null) {
        break missingId;
      }

      return new ItemDplkTaskAppBinding((RelativeLayout) root);
    }
    // id is the one that was not found, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
