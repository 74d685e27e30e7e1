/*
 * Inflates a fixed layout with a ConstraintLayout root and checks for its image buttons, a
 * RecyclerView, a RelativeLayout panel, several text views, a divider and a nested
 * ConstraintLayout. It exposes the root plus nine of those views as public final fields. The root
 * cast sits midway through the checks, after the panel lookup, which decides which of two failures
 * a caller sees. A missing id yields a NullPointerException naming its resource. A wrong type
 * yields a ClassCastException.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityFocusResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view that inflate finds first and calls backButton; the local and the field
   * name the same view differently.
   */
  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final RelativeLayout summaryPanel;

  @NonNull
  public final TextView scoreText;

  /**
   * Comes from the id checked just before the AppCompatTextView lookup, not from that one, and is
   * typed as plain TextView.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive grouped by type: image views, list, panel, four TextViews, then the divider;
   * the four TextViews share a type, so their positions in the call must line up with countText,
   * durationText, scoreText and titleText.
   */
  public ActivityFocusResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatImageView shareButton,
      @NonNull RecyclerView resultList, @NonNull RelativeLayout summaryPanel,
      @NonNull TextView countText, @NonNull TextView durationText, @NonNull TextView scoreText,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.countText = countText;
    this.divider = divider;
    this.durationText = durationText;
    this.resultList = resultList;
    this.shareButton = shareButton;
    this.summaryPanel = summaryPanel;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; the attach is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in order; the first one missing is reported below.
    int id;
    // break skips the return and leaves id at the lookup that failed.
    missingId: {
      id = 2131363265;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363271;
      AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131363826;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131363853;
      RelativeLayout summaryPanel = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (summaryPanel == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a wrong root type throws ClassCastException
      // only if those four views exist; otherwise the missing-view error comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = 2131364193;
      TextView countText = (TextView) ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364194;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131364195;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(root, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131364373;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364377;
      // The file-category binding reads this same id as a plain TextView; each binding casts to
      // the type its own layout uses, and lookups never cross roots.
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131364446;
      // Typed as View, so only the presence of a view under this id matters.
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364455;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Built only when all eleven lookups succeed and the root cast above has passed.
      return new ActivityFocusResultBinding(rootLayout, backButton, shareButton, resultList,
          summaryPanel, countText, durationText, scoreText, titleText, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    // If the first image view is absent, id still holds its value and the message ends with that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
