/*
 * Inflates the news-detail layout and gathers its required child views into one immutable holder.
 * Both inflate overloads share one path. The layout is inflated, optionally added to a parent, and
 * then ten ids are looked up under the root in a fixed order. The first lookup that returns null
 * stops the sequence, and the method throws a NullPointerException naming that id. Only when every
 * lookup succeeds does the constructor receive the root, cast to ConstraintLayout, together with
 * the found views, which callers then read through the public final fields.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.news.ScrollAwareWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnMore holds the view found under R.id.button and clLoading the one under
   * R.id.constraintlayout, so trace these fields in the layout by those ids, not by the field
   * names.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * ivTitleBack, ivTitleHome and ivTitleMore are filled from first_image, second_image and
   * third_image, matched by position in the constructor call.
   */
  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatImageView ivTitleMore;

  /**
   * lottieLoading is the view under R.id.loading_anim, and vsNoNetwork is the ViewStub under
   * R.id.view_stub.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ProgressBar progressBarr;

  @NonNull
  public final ViewStub vsNoNetwork;

  @NonNull
  public final ScrollAwareWebView webView;

  /**
   * Stores each argument as given. Several parameters share a type, so swapped arguments would
   * still compile, and the call in inflate must keep this order.
   */
  public ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMore,
                                   @NonNull ConstraintLayout clLoading,
                                   @NonNull AppCompatImageView ivTitleBack,
                                   @NonNull AppCompatImageView ivTitleHome,
                                   @NonNull AppCompatImageView ivTitleMore,
                                   @NonNull LottieAnimationView lottieLoading,
                                   @NonNull ProgressBar progressBarr, @NonNull ViewStub vsNoNetwork,
                                   @NonNull ScrollAwareWebView webView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clLoading = clLoading;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleHome = ivTitleHome;
    this.ivTitleMore = ivTitleMore;
    this.lottieLoading = lottieLoading;
    this.progressBarr = progressBarr;
    this.vsNoNetwork = vsNoNetwork;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that was inflated, so showing it shows every view held in
    // the fields.
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout params and
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      // The root is added before any lookup, so if a later lookup fails, the root remains in
      // parent.
      parent.addView(root);
    }
    // id always holds the last id tried, which is the one the error message reports after a break.
    int id;
    // Each step breaks out of this block on null, and the return inside it ends the method on
    // success, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views below root. The cast assumes a Button under this id;
      // any other type throws ClassCastException.
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.progressBarr;
      ProgressBar progressBarr = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBarr == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.webView;
      ScrollAwareWebView webView = (ScrollAwareWebView) ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass.
      return new ActivityNewsDetailBinding((ConstraintLayout) root, button, constraintlayout,
              firstImage, secondImage, thirdImage, loadingAnim, progressBarr, viewStub, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing webView yields a message
    // ending in "id/webView".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
