/*
 * Binds a clear-data row: a LinearLayout root with a label and a separator line, each also
 * reachable under a second field name. inflate finds both children by id, label first, and either
 * builds the binding or throws with the resource name of the first one missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemClearCacheBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separateLine;

  /* The row's views under the names the clear-data list reads them by. */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * The separator comes first in the parameter list and the root second, unlike the field order.
   * tvName and vLine receive the same objects as label and separateLine, so a change made through
   * either name affects one view.
   */
  public ItemClearCacheBinding(@NonNull View separateLine, @NonNull LinearLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
    this.separateLine = separateLine;
    this.tvName = label;
    this.vLine = separateLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131364268;
      TextView label = (TextView) ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      id = 2131364441;
      View separateLine = ViewBindings.findChildViewById(root, id);
      if (separateLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, separator before root. The root cast
      // requires the layout's top element to be a LinearLayout.
      return new ItemClearCacheBinding(separateLine, (LinearLayout) root, label);
    }
    // id holds the id whose lookup returned null, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
