/*
 * Gives typed access to the views of the fragment_web layout, including custom navigation bars, a
 * page search bar, panels, a Lottie loading animation, a refresh layout and a home view. inflate
 * inflates the layout, can attach it to a parent, and then resolves each required child by ID in
 * order. It fills the binding from those views by constructor position, with the root frame also
 * used as webContainer. A failed lookup ends in an exception naming that ID.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.web.widget.BottomNaviBar;
import com.web.devbroodyy.max.browser.ui.web.widget.PageSearchBar;
import com.web.devbroodyy.max.browser.ui.web.widget.SpreadView;
import com.web.devbroodyy.max.browser.ui.web.widget.TopNaviBar;
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView;

import androidx.viewbinding.ViewBindings;

public final class FragmentWebBinding implements ViewBinding {
  /**
   * The layout root, cast in inflate to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomNaviBar bottomNaviBar;

  /**
   * Holds the same object as rootView, because inflate passes the root frame for both.
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Filled from the lookup held locally as contentFrame.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final AppCompatImageView loadingIcon;

  /**
   * A LottieAnimationView, which plays animations loaded from Lottie JSON files.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Filled from the lookup held locally as mainFrame. infoLayout receives the lookup held as
   * navBarParent.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PageSearchBar pageSearchBar;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final SpreadView spreadView;

  /**
   * Filled from the lookup held as swipeReflash.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TopNaviBar topNaviBar;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View with no cast, filled from the lookup held as viewLine.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WebHomeView webHomeView;

  /**
   * Assigns each reference in order. inflate supplies only views it has already confirmed exist.
   */
  public FragmentWebBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNaviBar bottomNaviBar, @NonNull FrameLayout webContainer,
      @NonNull FrameLayout overlayContainer, @NonNull FrameLayout errorContainer,
      @NonNull AppCompatImageView loadingIcon, @NonNull LottieAnimationView loadingAnimation,
      @NonNull FrameLayout videoContainer, @NonNull LinearLayout infoLayout,
      @NonNull ProgressBar progressBar, @NonNull PageSearchBar pageSearchBar,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull SpreadView spreadView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TopNaviBar topNaviBar, @NonNull TextView titleText, @NonNull View divider,
      @NonNull WebHomeView webHomeView) {
    this.rootView = rootView;
    this.bottomNaviBar = bottomNaviBar;
    this.webContainer = webContainer;
    this.overlayContainer = overlayContainer;
    this.errorContainer = errorContainer;
    this.loadingIcon = loadingIcon;
    this.loadingAnimation = loadingAnimation;
    this.videoContainer = videoContainer;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.pageSearchBar = pageSearchBar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.spreadView = spreadView;
    this.refreshLayout = refreshLayout;
    this.topNaviBar = topNaviBar;
    this.titleText = titleText;
    this.divider = divider;
    this.webHomeView = webHomeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params, and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching follows when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the error path names whichever view is missing.
      id = 2131362403;
      BottomNaviBar bottomNaviBar = (BottomNaviBar) ViewBindings.findChildViewById(root, id);
      if (bottomNaviBar == null) {
        break missingId;
      }

      // The root frame is also exposed as its own container field.
      FrameLayout container = (FrameLayout) root;

      // Required like every other lookup here: a missing view ends inflate, even though no field
      // receives it.
      id = 2131362816;
      LinearLayout centerContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = 2131362822;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362834;
      FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = 2131363151;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout to declare a LottieAnimationView at this ID. A different type
      // throws ClassCastException.
      id = 2131363334;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131363339;
      FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = 2131363424;
      LinearLayout navBarParent = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (navBarParent == null) {
        break missingId;
      }

      id = 2131363437;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363806;
      PageSearchBar pageSearchBar = (PageSearchBar) ViewBindings.findChildViewById(root, id);
      if (pageSearchBar == null) {
        break missingId;
      }

      id = 2131363844;
      RelativeLayout panelLeft = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = 2131363846;
      RelativeLayout panelRight = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (panelRight == null) {
        break missingId;
      }

      id = 2131363952;
      SpreadView spreadView = (SpreadView) ViewBindings.findChildViewById(root, id);
      if (spreadView == null) {
        break missingId;
      }

      // Custom widget types are found the same way. findChildViewById matches only views below
      // root, never root itself.
      id = 2131363979;
      SwipeRefreshLayout swipeReflash = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeReflash == null) {
        break missingId;
      }

      id = 2131364042;
      TopNaviBar topNaviBar = (TopNaviBar) ViewBindings.findChildViewById(root, id);
      if (topNaviBar == null) {
        break missingId;
      }

      id = 2131364215;
      TextView tv = (TextView) ViewBindings.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      id = 2131364451;
      View viewLine = ViewBindings.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131364468;
      WebHomeView webHome = (WebHomeView) ViewBindings.findChildViewById(root, id);
      if (webHome == null) {
        break missingId;
      }

      // Arguments fill fields by position. container is passed twice, so rootView and webContainer
      // are one object.
      return new FragmentWebBinding(container, bottomNaviBar, container,
          contentFrame, errorContainer, icon, loadingAnimation, mainFrame,
          navBarParent, progressBar, pageSearchBar, panelLeft, panelRight, spreadView, swipeReflash,
          topNaviBar, tv, viewLine, webHome);
    }
    // Resolves the numeric ID left by the failing lookup into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // The exception is thrown from inflate, so a layout that lacks any required view fails when it
    // is inflated, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
