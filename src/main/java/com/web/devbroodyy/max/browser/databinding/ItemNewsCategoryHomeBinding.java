/*
 * Binds an item_news_category_home cell. inflate requires a container, a title and a divider to be
 * present by ID, in that order. It returns a binding holding only the FrameLayout root and the
 * divider, or throws naming the first absent child.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsCategoryHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Divider is the first argument and root the second, the reverse of the field order.
   */
  public ItemNewsCategoryHomeBinding(@NonNull View divider, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params for the root; attaching
    // waits for the check below.
    View rootView = inflater.inflate(R.layout.item_news_category_home, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A missing container stops the checks at once, so the title and divider lookups are skipped
      // and id keeps the container's value.
      id = 2131362522;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131362522);
      if (container == null) {
        break missingId;
      }

      id = 2131364174;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364174);
      if (title == null) {
        break missingId;
      }

      id = 2131364449;
      View divider = ViewBindings.findChildViewById(rootView, 2131364449);
      if (divider == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new ItemNewsCategoryHomeBinding(divider, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
