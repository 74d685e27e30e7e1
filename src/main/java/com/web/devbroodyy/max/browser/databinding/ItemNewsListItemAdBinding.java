/*
 * Binds the item_news_list_item_ad layout: inflate loads it, checks eight child ids in order, and
 * builds the binding from the ConstraintLayout root, the inner layout and five plain views. The
 * two image ids are checked for presence and then discarded. The divider id fills the fifth view
 * slot. The first missing id ends inflation with a NullPointerException naming it.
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

public final class ItemNewsListItemAdBinding implements ViewBinding {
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
  public final View thirdView;

  /**
   * The five trailing parameters are all plain View, so swapping any two still compiles but binds
   * the wrong views; inflate passes view_1 through view_4 and then the divider.
   */
  public ItemNewsListItemAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView, @NonNull View fifthView) {
    this.rootView = rootView;
    this.layout = layout;
    this.fifthView = fifthView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so a parent can give layout params without being
    // attached. attachToParent true requires a non-null parent.
    View rootView = inflater.inflate(R.layout.item_news_list_item_ad, parent, false);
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

      // The root is cast only after the first lookup succeeds, so a missing layout child is
      // reported before a wrongly typed root could throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.image;
      // Kept only as a presence check; neither this view nor the media_to view below reaches the
      // constructor.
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
      // The divider goes into view5 and becomes fifthView.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new ItemNewsListItemAdBinding(root, layout, view1, view2, view3, view4, view5);
    }
    // Names whichever id the failed step left in id; for example, a missing view_3 yields a
    // message ending with its view_3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
