/*
 * Inflates the history loading placeholder layout and exposes only its FrameLayout root and two
 * plain skeleton views. The three-argument inflate walks eight ids in order: the same six as the
 * list item, followed by skeletonTitle and skeletonSubtitle. It keeps just the last two, and any
 * one missing aborts with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistoryLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as plain View, so callers can change visibility or background but get no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View skeletonTitle;

  @NonNull
  public final View skeletonSubtitle;

  public ItemTodayHistoryLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonTitle, @NonNull View skeletonSubtitle) {
    this.root = rootView;
    this.skeletonTitle = skeletonTitle;
    this.skeletonSubtitle = skeletonSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_history_loading, parent, false);
    // Attaching happens before the lookups, so if a required view is missing, the parent already
    // holds the root when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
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

      id = R.id.title;
      // The view under the title id is read as a ConstraintLayout here, unlike the TextView the
      // list item reads from an id of the same name.
      ConstraintLayout timeText = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.skeletonTitle;
      // No cast is applied to the skeleton views, so any view type under these ids is accepted;
      // only absence fails.
      View skeletonTitle = ViewBindings.findChildViewById(root, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.skeletonSubtitle;
      View skeletonSubtitle = ViewBindings.findChildViewById(root, id);
      if (skeletonSubtitle == null) {
        break missingId;
      }

      // Six of the eight views found above are dropped here and serve only as presence checks.
      return new ItemTodayHistoryLoadingBinding((FrameLayout) root, skeletonTitle,
          skeletonSubtitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
