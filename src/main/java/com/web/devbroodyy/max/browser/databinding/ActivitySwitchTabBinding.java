/*
 * Binds the activity_switch_tab layout, whose root is a FrameLayout, to typed fields. inflate
 * inflates the tree, looks up each required child id in a fixed order and stops at the first one
 * that is missing. It then throws a NullPointerException naming that id's resource. When all ids
 * resolve, the found views go to the constructor, which only stores them; getRoot returns the root
 * FrameLayout.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.tab.CustomFindChildRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySwitchTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the view with id imageFirst.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Filled from the view with id imageView2.
   */
  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Filled from the view with id imageView3.
   */
  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Typed as the app's CustomFindChildRecyclerView; the cast in inflate throws a
   * ClassCastException if the layout declares another class under the recyclerView id.
   */
  @NonNull
  public final CustomFindChildRecyclerView recyclerView;

  /**
   * Filled from the view with id textFirst.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Filled from the view with id textSeconds.
   */
  @NonNull
  public final TextView secondText;

  public ActivitySwitchTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull LinearLayout linearContainer, @NonNull CustomFindChildRecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root itself; attaching, when
    // asked, happens on the next lines.
    View rootView = inflater.inflate(R.layout.activity_switch_tab, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // attach.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaving the block early keeps the id of the first required view that is missing.
    missingId: {
      id = R.id.frameContainer;
      // Each lookup stores its id first, so a null result leaves id naming the view that was not
      // found when the block is left.
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomFindChildRecyclerView recyclerView =
          (CustomFindChildRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSeconds;
      TextView textSeconds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeconds == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded; the root cast assumes the layout's top
      // element is a FrameLayout.
      return new ActivitySwitchTabBinding((FrameLayout) rootView, frameContainer, imageFirst,
          imageView2, imageView3, linearContainer, recyclerView, textFirst, textSeconds);
    }
    // For example, if imageView2 is missing, the message ends with
    // com.web.devbroodyy.max.browser:id/imageView2, even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
