/*
 * Inflates the mid news screen and holds its required views: a floating button, three title icons,
 * a RecyclerView, a banner container, a SwipeRefreshLayout and an overlay view. The full inflate
 * method inflates without attaching and optionally adds the root to a parent. It then looks up
 * nine ids under the root in order, and the first absent one aborts with a NullPointerException
 * naming it. When every lookup succeeds, the constructor receives the root, cast to
 * ConstraintLayout, and the found views, which are exposed afterwards as final fields.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsMidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * fabUp comes from R.id.floatingActionButton.
   */
  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * ivTitleBack, ivTitleHome and ivTitleMore are filled from first_image, second_image and
   * third_image, in that order.
   */
  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatImageView ivTitleMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlBanner is the RelativeLayout under R.id.relativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * overlayView is the view under R.id.view. It is typed as a plain View, so its lookup involves
   * no cast.
   */
  @NonNull
  public final View overlayView;

  /**
   * Arguments are stored unchanged. The three title icons share one type, so swapping two of them
   * in the call would compile without warning.
   */
  public ActivityNewsMidBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FloatingActionButton fabUp,
                                @NonNull AppCompatImageView ivTitleBack,
                                @NonNull AppCompatImageView ivTitleHome,
                                @NonNull AppCompatImageView ivTitleMore,
                                @NonNull RecyclerView recyclerView,
                                @NonNull RelativeLayout rlBanner,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                @NonNull View overlayView) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleHome = ivTitleHome;
    this.ivTitleMore = ivTitleMore;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsMidBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMidBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent is consulted only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_news_mid, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The root is already in parent when the
      // lookups start, so a missing view leaves it attached.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton =
              (FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
              (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view type under R.id.view satisfies this lookup.
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the arguments follow the constructor's parameter
      // order.
      return new ActivityNewsMidBinding((ConstraintLayout) root, floatingActionButton, imageView2,
              imageView3, imageView4, recyclerView, relativeLayout, swipeRefreshLayout, view);
    }
    // For example, if swipe_refresh_layout is absent, the message ends in
    // "id/swipe_refresh_layout" and R.id.view is never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
