/*
 * Inflates a fixed layout whose root must be a ConstraintLayout, checks for its AppCompatImageView
 * buttons, LinearLayouts, RecyclerView, SwipeRefreshLayout and TextViews, and exposes the root
 * plus seven views as public final fields. Either inflate overload leads to the three-argument
 * one, which inflates, optionally attaches to the parent, then checks ids in order. It calls the
 * constructor only after every check passes, and otherwise throws a NullPointerException naming
 * the first missing view's resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ActivityFileCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from an id that the drama-search and feedback bindings also look up; each lookup is
   * confined to its own root, so the shared number does not link the screens.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters mirror the lookup order and are stored by name; the two AppCompatImageViews and the
   * two TextViews share types, so the call must keep them in matching positions.
   */
  public ActivityFileCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView menuButton,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView fileList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView countText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countText = countText;
    this.emptyState = emptyState;
    this.fileList = fileList;
    this.menuButton = menuButton;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in order; the first one missing is reported below.
    int id;
    // break skips the return and reaches the error path with id holding the failed lookup's id.
    missingId: {
      id = 2131363125;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363153;
      AppCompatImageView menuButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363340;
      LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }

      id = 2131363423;
      LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131363880;
      RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (fileList == null) {
        break missingId;
      }

      id = 2131363960;
      // A view under this id that is not a SwipeRefreshLayout throws ClassCastException here
      // instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364219;
      TextView countText = (TextView) ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs after the last id is found; the root's cast to ConstraintLayout happens only here.
      return new ActivityFileCategoryBinding((ConstraintLayout) root, backButton, menuButton,
          emptyState, fileList, refreshLayout, countText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    // If only the count text is missing, the first six lookups pass and the message ends with its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
