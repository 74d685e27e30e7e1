/*
 * Wraps the item_space layout, whose ConstraintLayout root has no children the binding needs.
 * inflate only creates the root, attaches it if asked, and wraps it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class ItemSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Only the root is checked; with no child IDs there is no missing-ID path here.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The root element must be a ConstraintLayout for this cast.
    return new ItemSpaceBinding((ConstraintLayout) root);
  }
}
