/*
 * Binds the activity_task layout, rooted in a ConstraintLayout, to typed fields covering
 * containers, an image, two Lottie animations, a RecyclerView, text views and two plain views.
 * inflate inflates the tree and then checks a long run of child ids in a fixed order. The first
 * one without a view is reported through a NullPointerException. Only after every check passes
 * does it call the constructor, which stores the references and does nothing else; getRoot returns
 * the root.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * Top view of the layout; inflate casts it to ConstraintLayout, so a different root type throws
   * a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fourthContainer;

  /**
   * Filled from the view with id taskImage.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * lottieView1 and lottieView2 come from the ids of the same names and must be
   * LottieAnimationView instances, or the casts in inflate throw.
   */
  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final LottieAnimationView lottieView2;

  /**
   * Filled from the view with id taskRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id taskTextFirst.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Filled from the view with id taskTextSeconds.
   */
  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Filled from the view with id textThirds.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Filled from the view with id titleText, which is a different id from title_text.
   */
  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Filled from the view with id view1, kept as a plain View, so any widget type satisfies it.
   */
  @NonNull
  public final View firstView;

  /**
   * Filled from the view with id view2, also kept as a plain View.
   */
  @NonNull
  public final View secondView;

  public ActivityTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull ConstraintLayout thirdContainer, @NonNull ConstraintLayout fourthContainer,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView lottieView1,
      @NonNull LottieAnimationView lottieView2, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull TextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull View firstView,
      @NonNull View secondView) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.imageView = imageView;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always returns the layout root itself because attachToRoot is false; a given parent is used
    // only to build layout params.
    View rootView = inflater.inflate(R.layout.activity_task, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaving the block early keeps the id of the first required view that is missing.
    missingId: {
      id = R.id.firstContainer;
      // A null from findChildViewById means no view under the root has this id; leaving the block
      // then reports firstContainer.
      ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.taskImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.taskLinearLayout;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.lottieView1;
      LottieAnimationView lottieView1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottieView2;
      LottieAnimationView lottieView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.taskTextFirst;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.taskTextSeconds;
      AppCompatTextView textSeconds = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeconds == null) {
        break missingId;
      }

      id = R.id.textThirds;
      TextView textThirds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThirds == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Looks up titleText, not title_text; the two are separate ids, and this one must be an
      // AppCompatTextView.
      AppCompatTextView textFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.taskTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast is applied, so this check only tests that some view with id view1 exists.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // A ViewStub that has not been inflated yet is still in the tree, so this check passes right
      // after layout inflation whenever the layout declares it.
      ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root layout itself also fills the fourth container.
      return new ActivityTaskBinding((ConstraintLayout) rootView, firstContainer, secondContainer,
          thirdContainer, (ConstraintLayout) rootView, imageView, lottieView1, lottieView2,
          recyclerView, textFirst, textSeconds, textThirds, textFourth, view1, view2);
    }
    // The message ends with the full resource name of the first failing id in check order, for
    // example com.web.devbroodyy.max.browser:id/taskRecyclerView when every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
