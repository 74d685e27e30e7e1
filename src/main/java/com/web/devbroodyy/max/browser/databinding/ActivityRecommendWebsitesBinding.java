/*
 * Inflates the recommended-websites layout, whose root is a SwipeRefreshLayout, and collects its
 * lists, loading icon, icon row and an included no-network section into one holder. The full
 * inflate method optionally adds the root to a parent and then walks the required ids in order.
 * The included section is wrapped in its own binding as soon as it is found. The first missing id
 * aborts with a NullPointerException naming it. The root appears twice in the result, as rootView
 * and recommendRefreshLayout, and so does the loading icon, as loadingIndicator and loadingView.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecommendWebsitesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * layoutNoNetwork is a nested binding built from the view under R.id.layout_no_network, so that
   * section's views are reached through it.
   */
  @NonNull
  public final LayoutNoNetworkBinding layoutNoNetwork;

  /**
   * loadingIndicator is the view under R.id.imageView.
   */
  @NonNull
  public final AppCompatImageView loadingIndicator;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RecyclerView recommendRecyclerView1;

  /**
   * This field refers to the same object as rootView, since inflate passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout recommendRefreshLayout;

  /**
   * socialMediaIcons is the LinearLayout under R.id.view_stub.
   */
  @NonNull
  public final LinearLayout socialMediaIcons;

  /* The loading icon under the name the site-list observer reads it by. */
  @NonNull
  public final AppCompatImageView loadingView;


  public ActivityRecommendWebsitesBinding(@NonNull SwipeRefreshLayout rootView,
                                          @NonNull LayoutNoNetworkBinding layoutNoNetwork,
                                          @NonNull AppCompatImageView loadingIndicator,
                                          @NonNull RecyclerView recommendRecyclerView,
                                          @NonNull RecyclerView recommendRecyclerView1,
                                          @NonNull SwipeRefreshLayout recommendRefreshLayout,
                                          @NonNull LinearLayout socialMediaIcons) {
    this.rootView = rootView;
    this.layoutNoNetwork = layoutNoNetwork;
    this.loadingIndicator = loadingIndicator;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendRecyclerView1 = recommendRecyclerView1;
    this.recommendRefreshLayout = recommendRefreshLayout;
    this.socialMediaIcons = socialMediaIcons;
    // loadingView takes the same argument as loadingIndicator, so both fields name one view and a
    // change made through either shows on both.
    this.loadingView = loadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendWebsitesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendWebsitesBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_recommend_websites, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.layout_no_network;
      View layoutNoNetwork = ViewBindings.findChildViewById(root, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a later missing id discards
      // it along with everything else.
      LayoutNoNetworkBinding binding_layoutNoNetwork = LayoutNoNetworkBinding.bind(layoutNoNetwork);

      id = R.id.imageView;
      AppCompatImageView loadingIndicator = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout mediaIcons = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mediaIcons == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView1;
      RecyclerView recommendRecyclerView1 = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recommendRecyclerView1 == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself serves as the refresh layout, so this step
      // can never break out of the block.
      SwipeRefreshLayout recommendRefreshLayout = (SwipeRefreshLayout) root;

      id = R.id.view_stub;
      // The view under R.id.view_stub must be a LinearLayout, or the cast throws
      // ClassCastException.
      LinearLayout socialMediaIcons = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (socialMediaIcons == null) {
        break missingId;
      }

      // The same root object fills both the rootView and recommendRefreshLayout parameters.
      return new ActivityRecommendWebsitesBinding((SwipeRefreshLayout) root, binding_layoutNoNetwork,
              loadingIndicator, recommendRecyclerView, recommendRecyclerView1, recommendRefreshLayout,
              socialMediaIcons);
    }
    // For example, if recommendRecyclerView1 is absent, the message ends in
    // "id/recommendRecyclerView1" and view_stub is never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
