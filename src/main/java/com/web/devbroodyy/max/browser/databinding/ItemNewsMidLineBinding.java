/*
 * Binds the item_news_mid_line layout as a whole: there are no child lookups, and the binding
 * exposes only the inflated root through getRoot.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemNewsMidLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemNewsMidLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMidLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMidLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params; attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_mid_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException naming rootView if the inflater hands back no view.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewsMidLineBinding(root);
  }
}
