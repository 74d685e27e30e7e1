/*
 * Inflates the view_empty layout, requires one child view found by resource id, and wraps the
 * LinearLayout root and that child in a holder whose fields never change. Callers call an inflate
 * overload, read viewMask, and use getRoot to place the tree.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewMask;

  public ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, with attachToRoot false, and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view type with this id passes, since no cast is applied. If it is absent, the message
    // gives its resource name rather than the raw number.
    View viewMask = ViewBindings.findChildViewById(root, 2131364438);
    if (viewMask == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(2131364438)));
    }

    return new ViewEmptyBinding((LinearLayout) root, viewMask);
  }
}
