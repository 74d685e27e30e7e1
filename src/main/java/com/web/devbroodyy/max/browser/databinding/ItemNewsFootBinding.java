/*
 * Wraps the item_news_foot layout, whose root is the only view the binding holds, with no child
 * lookups.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

public final class ItemNewsFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the footer.
   */
  @NonNull
  public static ItemNewsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; the footer joins it only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_news_foot, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ItemNewsFootBinding((ConstraintLayout) rootView);
  }
}
