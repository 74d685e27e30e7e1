/*
 * Gives typed access to the activity_start_open_ad layout. inflate builds the tree, checks a
 * series of child ids in order and builds the binding only when all of them resolve. Otherwise it
 * throws with the resource name of the first missing id. Only the root, the content layout and the
 * ad frame become fields; getRoot returns the root ConstraintLayout.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStartOpenAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id frame_ad.
   */
  @NonNull
  public final FrameLayout adContainer;

  public ActivityStartOpenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root, not the parent; the parent, when given, only supplies
    // layout params here.
    View rootView = inflater.inflate(R.layout.activity_start_open_ad, parent, false);
    // True requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaving the block early keeps the id of the first required view that is missing.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_ad;
      // A null result means frame_ad is absent under the root, and the throw below then reports
      // that id.
      FrameLayout frameAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.imageNext;
      AppCompatImageView imageNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      AppCompatTextView subTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.adTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only once every lookup in the block has found a view; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityStartOpenAdBinding((ConstraintLayout) rootView, contentLayout, frameAd);
    }
    // The message carries the full resource name, such as
    // com.web.devbroodyy.max.browser:id/frame_ad, of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
