/*
 * Binds an item_news_category entry, a title over a divider. inflate finds both by ID, title
 * first, and returns them with the LinearLayout root, or throws naming the first one missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Arguments come divider first, then root and title, which is not the field order; callers must
   * follow it.
   */
  public ItemNewsCategoryBinding(@NonNull View divider, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row joins it below just when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.item_news_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131364174;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364174);
      if (title == null) {
        break missingId;
      }

      id = 2131364454;
      View divider = ViewBindings.findChildViewById(rootView, 2131364454);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemNewsCategoryBinding(divider, (LinearLayout) rootView, title);
    }
    // If the title is absent this names the title's ID, and the divider is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
