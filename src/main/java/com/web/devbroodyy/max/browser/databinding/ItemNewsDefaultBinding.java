/*
 * Binds an item_news_default row whose views are mostly placeholders. inflate first casts the root
 * to ConstraintLayout. It then checks seven children by ID in order: a bookmark, an image, four
 * placeholders and a divider. It returns the root with the four placeholders and the divider, or
 * throws naming the first child not found.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerPlaceholder;

  @NonNull
  public final View sourcePlaceholder;

  @NonNull
  public final View timePlaceholder;

  @NonNull
  public final View imagePlaceholder;

  @NonNull
  public final View divider;

  /**
   * Stores the root and five views as given; inflate is what ensures each one is present.
   */
  public ItemNewsDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerPlaceholder, @NonNull View sourcePlaceholder,
      @NonNull View timePlaceholder, @NonNull View imagePlaceholder, @NonNull View divider) {
    this.rootView = rootView;
    this.headerPlaceholder = headerPlaceholder;
    this.sourcePlaceholder = sourcePlaceholder;
    this.timePlaceholder = timePlaceholder;
    this.imagePlaceholder = imagePlaceholder;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row comes back unattached and without parent layout params.
   */
  @NonNull
  public static ItemNewsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below attaches the row when attachToParent is
    // true, which needs parent to be non-null.
    View rootView = inflater.inflate(R.layout.item_news_default, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Casting before the lookups means a root of another type throws ClassCastException before any
    // missing-child check runs.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the break leaves the failed ID in place. If
      // only the time placeholder is absent, id ends at its value after the bookmark, image,
      // header and source checks pass.
      id = 2131363226;
      AppCompatImageView bookmark = ViewBindings.findChildViewById(rootView, 2131363226);
      if (bookmark == null) {
        break missingId;
      }

      id = 2131363254;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, 2131363254);
      if (image == null) {
        break missingId;
      }

      id = 2131364423;
      View headerPlaceholder = ViewBindings.findChildViewById(rootView, 2131364423);
      if (headerPlaceholder == null) {
        break missingId;
      }

      id = 2131364424;
      View sourcePlaceholder = ViewBindings.findChildViewById(rootView, 2131364424);
      if (sourcePlaceholder == null) {
        break missingId;
      }

      id = 2131364425;
      View timePlaceholder = ViewBindings.findChildViewById(rootView, 2131364425);
      if (timePlaceholder == null) {
        break missingId;
      }

      id = 2131364426;
      View imagePlaceholder = ViewBindings.findChildViewById(rootView, 2131364426);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = 2131364441;
      View divider = ViewBindings.findChildViewById(rootView, 2131364441);
      if (divider == null) {
        break missingId;
      }

      return new ItemNewsDefaultBinding(root, headerPlaceholder, sourcePlaceholder, timePlaceholder,
          imagePlaceholder, divider);
    }
    // Maps the stored ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
