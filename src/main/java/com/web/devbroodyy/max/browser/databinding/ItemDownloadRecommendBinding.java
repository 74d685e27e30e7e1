/*
 * Binds a recommendation block: a LinearLayout root holding a back icon, a header LinearLayout and
 * a RecyclerView. inflate checks the three children in the order icBack, recommendHead,
 * recommendRv. A layout missing several of them therefore reports icBack's id first. Either all
 * three fields are set, or an exception naming the missing id is thrown.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemDownloadRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final LinearLayout recommendHead;

  /**
   * This class gives the RecyclerView no adapter or layout manager. Code using the binding must
   * set them before any items can appear.
   */
  @NonNull
  public final RecyclerView recommendRv;

  public ItemDownloadRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icBack, @NonNull LinearLayout recommendHead,
      @NonNull RecyclerView recommendRv) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.recommendHead = recommendHead;
    this.recommendRv = recommendRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(2131558913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131363193;
      AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icBack == null) {
        break missingId;
      }

      id = 2131363411;
      LinearLayout recommendHead = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (recommendHead == null) {
        break missingId;
      }

      id = 2131363885;
      RecyclerView recommendRv = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recommendRv == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemDownloadRecommendBinding((LinearLayout) root, icBack, recommendHead,
          recommendRv);
    }
    // id holds the id that was not found, and getResourceName turns it into the readable name in
    // the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
