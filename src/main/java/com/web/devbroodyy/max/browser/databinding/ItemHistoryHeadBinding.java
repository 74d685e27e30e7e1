/*
 * Binds an item_history_head row, a title over a divider. inflate checks both children by ID,
 * title first, and returns a binding with the LinearLayout root, or throws naming whichever child
 * was missing first.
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

public final class ItemHistoryHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Divider comes first among the arguments, ahead of root and title, unlike the field order;
   * callers must pass them in this order.
   */
  public ItemHistoryHeadBinding(@NonNull View divider, @NonNull LinearLayout rootView,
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
  public static ItemHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root;
    // addView below attaches it only on request.
    View rootView = inflater.inflate(R.layout.item_history_head, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131364377;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364377);
      if (title == null) {
        break missingId;
      }

      id = 2131364441;
      View divider = ViewBindings.findChildViewById(rootView, 2131364441);
      if (divider == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemHistoryHeadBinding(divider, (LinearLayout) rootView, title);
    }
    // id still holds the title's or the divider's ID, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
