/*
 * Wraps a popup-menu layout made of a FrameLayout root and a RecyclerView found by ID. There is no
 * separate bind(View), so inflate both builds the view tree and performs the lookup. It throws a
 * NullPointerException with the resource name when the list is absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutPopupMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView list;

  public LayoutPopupMenuBinding(@NonNull final FrameLayout root, @NonNull final RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is done explicitly afterwards so this call returns the layout root, which the
    // lookup and the FrameLayout cast need.
    View root = inflater.inflate(2131559003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = 2131363300;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }
      // The root cast happens only here, so a root of another type throws ClassCastException after
      // the list was found.
      return new LayoutPopupMenuBinding((FrameLayout) root, list);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
