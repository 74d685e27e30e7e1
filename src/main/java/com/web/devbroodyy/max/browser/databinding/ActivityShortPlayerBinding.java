package com.web.devbroodyy.max.browser.databinding;

import H2.a_2;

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

import rc.ViewFinder;

/**
 * Binds the short-video player screen. Two of the checked views are not exposed.
 */
public final class ActivityShortPlayerBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager2 pager;

  public ActivityShortPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RelativeLayout playerContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View overlayView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.playerContainer = playerContainer;
    this.refreshLayout = refreshLayout;
    this.overlayView = overlayView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below only when asked. Passing attachToParent true
    // with a null parent throws NullPointerException.
    View rootView = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362570;
      // Presence-only check. The LinearLayout lookup further down is the same kind.
      if ((ConstraintLayout) ViewFinder.findChildView(2131362570, rootView) == null) {
        break missingId;
      }

      id = 2131363265;
      AppCompatImageView iconBack = (AppCompatImageView) ViewFinder.findChildView(2131363265, rootView);
      if (iconBack == null) {
        break missingId;
      }

      id = 2131363340;
      if ((LinearLayout) ViewFinder.findChildView(2131363340, rootView) == null) {
        break missingId;
      }

      id = 2131363841;
      RelativeLayout playerContainer = (RelativeLayout) ViewFinder.findChildView(2131363841, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = 2131363989;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(2131363989, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364427;
      // Found as a plain View, so any view type with this id passes. It becomes overlayView.
      View shadow = ViewFinder.findChildView(2131364427, rootView);
      if (shadow == null) {
        break missingId;
      }

      id = 2131364472;
      ViewPager2 videoPager = (ViewPager2) ViewFinder.findChildView(2131364472, rootView);
      if (videoPager == null) {
        break missingId;
      }

      // Positional mapping: iconBack becomes iconView, shadow becomes overlayView, and videoPager
      // becomes pager.
      return new ActivityShortPlayerBinding((LinearLayout) rootView, iconBack, playerContainer,
          refreshLayout, shadow, videoPager);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
