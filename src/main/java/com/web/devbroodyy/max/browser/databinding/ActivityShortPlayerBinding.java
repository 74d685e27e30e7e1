/*
 * Binds the short-video player screen's layout, exposing the root, a back icon, a container, a
 * SwipeRefreshLayout, an overlay view and a ViewPager2. inflate checks seven ids under the root in
 * a fixed order. It keeps five of the found views plus the root. The first missing id is reported
 * by its resource name in a NullPointerException.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

public final class ActivityShortPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from iconBack in inflate, as rlBanner is filled from playerContainer, overlayView from
   * shadow and viewPager from videoPager.
   */
  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments with no null checks, so they must come from one tree and follow this
   * parameter order.
   */
  public ActivityShortPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTitleBack, @NonNull RelativeLayout rlBanner,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View overlayView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.rlBanner = rlBanner;
    this.refreshLayout = refreshLayout;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added to parent by
    // hand below, which requires parent to be non-null.
    View rootView = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the lines after it are reached only through a break after a
    // null lookup.
    missingId: {
      id = 2131362570;
      // Checked for presence only. A view of another type under this id throws ClassCastException.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362570) == null) {
        break missingId;
      }

      id = 2131363265;
      AppCompatImageView iconBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363265);
      if (iconBack == null) {
        break missingId;
      }

      id = 2131363340;
      // Also presence-only; its absence still makes inflate throw.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363340) == null) {
        break missingId;
      }

      id = 2131363841;
      RelativeLayout playerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363841);
      if (playerContainer == null) {
        break missingId;
      }

      id = 2131363989;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131363989);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364427;
      // Typed as plain View, so any widget type is accepted for this id.
      View shadow = ViewBindings.findChildViewById(rootView, 2131364427);
      if (shadow == null) {
        break missingId;
      }

      id = 2131364472;
      ViewPager2 videoPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131364472);
      if (videoPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups have succeeded.
      return new ActivityShortPlayerBinding((LinearLayout) rootView, iconBack, playerContainer,
          refreshLayout, shadow, videoPager);
    }
    // Names the first absent id in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
