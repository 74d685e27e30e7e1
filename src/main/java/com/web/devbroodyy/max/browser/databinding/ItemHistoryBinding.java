/*
 * Binds an item_history row. inflate builds it and checks four children by ID in a fixed order. It
 * then wraps the root with the image, title and divider in a binding, or throws naming the first
 * child it could not find.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RandomImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RandomImageView image,
      @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens afterwards, and only when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of checks decides which missing child is reported: with both the button and the
      // image absent, the button's ID is the one named, since the break comes at the first null.
      id = 2131363213;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, 2131363213);
      if (buttonClose == null) {
        break missingId;
      }

      id = 2131363254;
      RandomImageView image = ViewBindings.findChildViewById(rootView, 2131363254);
      if (image == null) {
        break missingId;
      }

      id = 2131364193;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364193);
      if (title == null) {
        break missingId;
      }

      id = 2131364431;
      View divider = ViewBindings.findChildViewById(rootView, 2131364431);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemHistoryBinding((ConstraintLayout) rootView, image, title, divider);
    }
    // Turns the last ID stored before the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
