/*
 * Binds the short-video user screen's layout, exposing its root, a back icon, a header container,
 * a RecyclerView, a SwipeRefreshLayout and a nested binding for an included no-network layout.
 * inflate checks ten ids under the root in a fixed order and wraps the include's root in its own
 * binding. The first missing id is reported by its resource name in a NullPointerException.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityShortUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  /**
   * Filled from the lookup named layout1 in inflate.
   */
  @NonNull
  public final FrameLayout headerContainer;

  /**
   * A binding over an included layout rather than a view; its own fields reach the no-network
   * views.
   */
  @NonNull
  public final LayoutNoNetworkBinding noNetworkView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from listViewUserInfo, while refreshLayout above is filled from swipeLayout.
   */
  @NonNull
  public final RecyclerView videoList;

  /**
   * Parameter order differs from field order, with noNetworkView second, so a direct caller must
   * match this signature exactly; nothing is checked here.
   */
  public ActivityShortUserBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoNetworkBinding noNetworkView, @NonNull AppCompatImageView ivTitleBack,
      @NonNull FrameLayout headerContainer, @NonNull RecyclerView videoList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
    this.ivTitleBack = ivTitleBack;
    this.headerContainer = headerContainer;
    this.videoList = videoList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View rootView = inflater.inflate(2131558460, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break skips to the error lines; the only normal exit from the block is its return.
    missingId: {
      id = 2131362557;
      // This ConstraintLayout and the next are checked only for presence; a view of another type
      // under either id throws ClassCastException.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362557) == null) {
        break missingId;
      }

      id = 2131362570;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362570) == null) {
        break missingId;
      }

      id = 2131362893;
      // The include's root must be present before bind is called on it.
      View includeNoNetLayout = ViewBindings.findChildViewById(rootView, 2131362893);
      if (includeNoNetLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this binding is dropped
      // and the exception is thrown.
      LayoutNoNetworkBinding noNetworkView = LayoutNoNetworkBinding.bind(includeNoNetLayout);

      id = 2131363265;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363265);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131363382;
      FrameLayout layout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363382);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131363882;
      RecyclerView listViewUserInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363882);
      if (listViewUserInfo == null) {
        break missingId;
      }

      id = 2131363937;
      // ImageView and Space checked only for presence; either missing still stops inflate.
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363937) == null) {
        break missingId;
      }

      id = 2131363938;
      if ((Space) ViewBindings.findChildViewById(rootView, 2131363938) == null) {
        break missingId;
      }

      id = 2131363989;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131363989);
      if (swipeLayout == null) {
        break missingId;
      }

      id = 2131364377;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364377) == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups have passed, and the arguments
      // follow the constructor's order.
      return new ActivityShortUserBinding((LinearLayout) rootView, noNetworkView, ivBack, layout1,
          listViewUserInfo, swipeLayout);
    }
    // Reports the first absent id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
