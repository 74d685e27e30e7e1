/*
 * Inflates a layout whose root is a single TextView and wraps it. The one view serves as both the
 * root and the text field, so there are no child lookups and no missing-view error.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDramaSearchRecentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemDramaSearchRecentBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaSearchRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558925, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws with the message "rootView" if no view came back from the inflater.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) root;

    // The same TextView goes into both fields, so text set through textView shows on the root.
    return new ItemDramaSearchRecentBinding(textView, textView);
  }
}
