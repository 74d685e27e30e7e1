/*
 * Inflates a layout whose root is a single TextView and wraps it. The root itself is the only
 * view, so no child lookups are made and nothing can be reported as missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDramaGridCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemDramaGridCategoryBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaGridCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaGridCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558919, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws with the bare message "rootView" if the inflater returned nothing.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) root;

    // The same TextView is passed twice, so rootView and textView refer to one object and changing
    // either changes the shown label.
    return new ItemDramaGridCategoryBinding(textView, textView);
  }
}
