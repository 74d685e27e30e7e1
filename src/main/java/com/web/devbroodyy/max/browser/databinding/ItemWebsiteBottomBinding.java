/*
 * Inflates item_website_bottom, a LinearLayout root with one required divider view, and returns
 * both as fields, or throws a NullPointerException naming divider when it is absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemWebsiteBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  public ItemWebsiteBottomBinding(@NonNull LinearLayout rootView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_website_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With only one required view, no labeled block is needed; the check and the throw are inline.
    View divider = ViewBindings.findChildViewById(root, R.id.divider);
    if (divider == null) {
      String missingId = root.getResources().getResourceName(R.id.divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast requires the layout's outer element to be a LinearLayout.
    return new ItemWebsiteBottomBinding((LinearLayout) root, divider);
  }
}
