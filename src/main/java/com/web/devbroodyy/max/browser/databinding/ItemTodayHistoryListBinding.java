/*
 * Inflates the history list item layout and exposes its FrameLayout root, a thumbnail and two text
 * views. The three-argument inflate verifies six ids in order: cardView, constraintLayout,
 * thumbnail, linearLayout, titleText and title. It keeps three of them, and the first id not found
 * is named in a NullPointerException.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistoryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with the title id; there is no timeText id.
   */
  @NonNull
  public final TextView timeText;

  public ItemTodayHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.root = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      // Both this lookup and the next cast their result to CardView. A view of another type under
      // either id raises ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      CardView constraintLayout = (CardView) ViewBindings.findChildViewById(root, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Like the card views, the linear layout is only checked for presence and is not kept.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // For example, with titleText present but title absent, five lookups pass and the message
      // names the title id. When found, this view is stored as timeText.
      id = R.id.title;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemTodayHistoryListBinding((FrameLayout) root, thumbnail, titleText, timeText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
