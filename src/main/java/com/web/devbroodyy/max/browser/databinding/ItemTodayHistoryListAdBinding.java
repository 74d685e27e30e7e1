/*
 * Inflates the history list ad item layout and binds its FrameLayout root and an inner FrameLayout
 * found by the adContainer id. A missing adContainer ends inflate with a NullPointerException
 * carrying the resource name.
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

public final class ItemTodayHistoryListAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flAd;

  public ItemTodayHistoryListAdBinding(@NonNull FrameLayout rootView,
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
  public static ItemTodayHistoryListAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_list_ad, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, before any child
      // lookup.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemTodayHistoryListAdBinding((FrameLayout) root, adContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
