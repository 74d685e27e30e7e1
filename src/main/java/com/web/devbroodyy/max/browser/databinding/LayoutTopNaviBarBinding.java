/*
 * Binds a top navigation bar layout whose LinearLayout root holds four AppCompatImageView buttons,
 * three TextViews and three LinearLayout children. With no separate bind(View), inflate builds the
 * tree and looks up all ten children in a fixed order, throwing on the first that is absent.
 * Unlike the other bindings here, container is not the root but a child found by its own ID, so
 * root and container are different views.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutTopNaviBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A child LinearLayout found by ID, not the root. Code that assumes container equals root, as it
   * does in the other bindings, would act on the wrong view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final TextView tabCountText;

  @NonNull
  public final LinearLayout urlContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * Parameters follow neither field order nor lookup order, and several share a type (four image
   * views, three text views, three layouts). A swap still compiles, so inflate must pass them in
   * this exact order.
   */
  public LayoutTopNaviBarBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final AppCompatImageView backButton,
      @NonNull final AppCompatImageView forwardButton,
      @NonNull final AppCompatImageView homeButton, @NonNull final AppCompatImageView menuButton,
      @NonNull final LinearLayout urlContainer, @NonNull final LinearLayout tabsContainer,
      @NonNull final TextView titleText, @NonNull final TextView urlText,
      @NonNull final TextView tabCountText) {
    this.root = root;
    this.container = container;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.menuButton = menuButton;
    this.urlContainer = urlContainer;
    this.tabsContainer = tabsContainer;
    this.titleText = titleText;
    this.urlText = urlText;
    this.tabCountText = tabCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTopNaviBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopNaviBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to the explicit addView so this call yields the layout root, which is the
    // origin of every lookup below.
    View root = inflater.inflate(2131559007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Each step stores an ID before looking it up. For example, if the first seven lookups
      // succeed and titleText is missing, id holds titleText's ID when the block is left, and the
      // message names that resource.
      id = 2131362831;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363119;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363219;
      AppCompatImageView forwardButton =
          (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = 2131363241;
      AppCompatImageView homeButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (homeButton == null) {
        break missingId;
      }

      id = 2131363247;
      AppCompatImageView menuButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363403;
      LinearLayout urlContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = 2131363421;
      LinearLayout tabsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = 2131364308;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364362;
      TextView urlText = (TextView) ViewBindings.findChildViewById(root, id);
      if (urlText == null) {
        break missingId;
      }

      id = 2131364407;
      TextView tabCountText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tabCountText == null) {
        break missingId;
      }

      // root is cast to LinearLayout only here, after all ten lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutTopNaviBarBinding((LinearLayout) root, container, backButton,
          forwardButton, homeButton, menuButton, urlContainer, tabsContainer, titleText, urlText,
          tabCountText);
    }
    // When attachToParent was true, the view is already in parent and stays there even though this
    // exception is thrown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
