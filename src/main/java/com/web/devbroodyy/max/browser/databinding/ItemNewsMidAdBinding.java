/*
 * Binds the item_news_mid_ad layout: inflate checks nine child ids in a fixed order and builds the
 * binding from the ConstraintLayout root, the inner layout and six plain views. The two image ids
 * are only checked for presence. The divider id fills the fifth slot, between view_4 and view_6.
 * The first missing id aborts with a NullPointerException naming it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsMidAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View thirdView;

  /**
   * All six trailing parameters are plain View and positional, so inflate must pass view_1 to
   * view_4, then the divider, then view_6 in exactly that order.
   */
  public ItemNewsMidAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull View fifthView,
      @NonNull View sixthView) {
    this.rootView = rootView;
    this.layout = layout;
    this.fifthView = fifthView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.secondView = secondView;
    this.sixthView = sixthView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMidAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMidAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to the parent only when asked; a true attachToParent with a
    // null parent fails at addView.
    View rootView = inflater.inflate(R.layout.item_news_mid_ad, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root cast happens after the layout check, so a missing layout is reported before a
      // wrongly typed root could throw.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.image;
      // Presence check only; like media_to below, this view is not passed on.
      ShapeableImageView mediaFrom = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaFrom == null) {
        break missingId;
      }

      id = R.id.media_to;
      ShapeableImageView mediaTo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaTo == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider becomes view5 and then fifthView, so sixthView comes from view_6 rather than
      // from a divider.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ItemNewsMidAdBinding(root, layout, view1, view2, view3, view4, view5, view6);
    }
    // For example, a layout lacking view_6 passes every other check and fails last, with id =
    // R.id.view_6 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
