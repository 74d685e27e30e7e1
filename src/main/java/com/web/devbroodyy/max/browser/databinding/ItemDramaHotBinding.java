/*
 * Inflates a layout consisting of a single TextView and keeps it as the root. No children are
 * looked up.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDramaHotBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDramaHotBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws with the message "rootView" if inflation produced no view.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView; no other checks
    // are made.
    return new ItemDramaHotBinding((TextView) root);
  }
}
