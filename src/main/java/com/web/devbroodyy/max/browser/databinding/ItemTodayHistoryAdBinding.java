/*
 * Inflates the history ad item layout and binds its FrameLayout root and one inner FrameLayout
 * container in final fields. The three-argument inflate requires the adContainer id and throws a
 * NullPointerException naming it when that view is absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistoryAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Holds the view found under the adContainer id; the field name differs from the id.
   */
  @NonNull
  public final FrameLayout flAd;

  public ItemTodayHistoryAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAd) {
    this.root = rootView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayHistoryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Only one id is checked, yet the labelled-block shape is kept, so id always equals
    // R.id.adContainer when the throw below runs.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ItemTodayHistoryAdBinding((FrameLayout) root, adContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
