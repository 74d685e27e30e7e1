/*
 * Binds the layout_bottom_indicator view tree: a LinearLayout root with back, forward, reload,
 * home and tabs controls made of buttons, containers and label or count texts, plus an indicator
 * container and a menu label. Lookup lives in a public bind(View), so a root inflated elsewhere
 * can be wrapped as well; inflate only inflates, optionally attaches, then calls bind. bind checks
 * seventeen ids in order and throws a NullPointerException naming the first one missing.
 * home_button and home_container are required but not stored.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.web.devbroodyy.max.browser.R;

public final class LayoutBottomIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final AppCompatImageView tabsButton;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final LinearLayout forwardContainer;

  @NonNull
  public final LinearLayout reloadContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * Filled from the indicator_container id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final TextView forwardLabel;

  @NonNull
  public final TextView reloadLabel;

  /**
   * The only home view that is kept; the home button and container are looked up only to confirm
   * they exist.
   */
  @NonNull
  public final TextView homeLabel;

  /**
   * Filled from tabs_count_text; bind checks only that it is present and castable to TextView.
   */
  @NonNull
  public final TextView tabsCountText;

  /**
   * This must be an AppCompatTextView, unlike the other label fields, which are typed TextView.
   */
  @NonNull
  public final AppCompatTextView menuLabel;

  /**
   * Takes the fifteen stored views in field order; the home button and container are not
   * parameters.
   */
  public LayoutBottomIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView reloadButton,
      @NonNull AppCompatImageView tabsButton, @NonNull LinearLayout backContainer,
      @NonNull LinearLayout forwardContainer, @NonNull LinearLayout reloadContainer,
      @NonNull LinearLayout tabsContainer, @NonNull RelativeLayout container,
      @NonNull TextView backLabel, @NonNull TextView forwardLabel, @NonNull TextView reloadLabel,
      @NonNull TextView homeLabel, @NonNull TextView tabsCountText,
      @NonNull AppCompatTextView menuLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.reloadButton = reloadButton;
    this.tabsButton = tabsButton;
    this.backContainer = backContainer;
    this.forwardContainer = forwardContainer;
    this.reloadContainer = reloadContainer;
    this.tabsContainer = tabsContainer;
    this.container = container;
    this.backLabel = backLabel;
    this.forwardLabel = forwardLabel;
    this.reloadLabel = reloadLabel;
    this.homeLabel = homeLabel;
    this.tabsCountText = tabsCountText;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so layout params come from parent but adding
    // is explicit. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate and direct callers of bind go through this lookup, so both paths enforce the
    // same required ids.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout, or the final cast fails. Each child is cast to
   * its field type, so a changed view class gives a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static LayoutBottomIndicatorBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Every null check leaves this labeled block with id set, so the statements after the block
    // run only on failure.
    missingId: {
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }

      AppCompatImageView forwardButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.forward_button);
      if (forwardButton == null) {
        id = R.id.forward_button;
        break missingId;
      }

      AppCompatImageView reloadButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.reload_button);
      if (reloadButton == null) {
        id = R.id.reload_button;
        break missingId;
      }

      // Only checked for presence, not kept.
      AppCompatImageView homeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.home_button);
      if (homeButton == null) {
        id = R.id.home_button;
        break missingId;
      }

      AppCompatImageView tabsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tabs_button);
      if (tabsButton == null) {
        id = R.id.tabs_button;
        break missingId;
      }

      LinearLayout backContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.back_container);
      if (backContainer == null) {
        id = R.id.back_container;
        break missingId;
      }

      LinearLayout forwardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.forward_container);
      if (forwardContainer == null) {
        id = R.id.forward_container;
        break missingId;
      }

      // Only checked for presence, not kept.
      LinearLayout homeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.home_container);
      if (homeContainer == null) {
        id = R.id.home_container;
        break missingId;
      }

      LinearLayout reloadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reload_container);
      if (reloadContainer == null) {
        id = R.id.reload_container;
        break missingId;
      }

      LinearLayout tabsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tabs_container);
      if (tabsContainer == null) {
        id = R.id.tabs_container;
        break missingId;
      }

      // The container field is filled from indicator_container, an id that differs from the
      // field's name.
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.indicator_container);
      if (container == null) {
        id = R.id.indicator_container;
        break missingId;
      }

      TextView backLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_label);
      if (backLabel == null) {
        id = R.id.back_label;
        break missingId;
      }

      TextView forwardLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.forward_label);
      if (forwardLabel == null) {
        id = R.id.forward_label;
        break missingId;
      }

      TextView reloadLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.reload_label);
      if (reloadLabel == null) {
        id = R.id.reload_label;
        break missingId;
      }

      // home_label is stored even though the other two home views are not.
      TextView homeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.home_label);
      if (homeLabel == null) {
        id = R.id.home_label;
        break missingId;
      }

      TextView tabsCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabs_count_text);
      if (tabsCountText == null) {
        id = R.id.tabs_count_text;
        break missingId;
      }

      AppCompatTextView menuLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.menu_label);
      if (menuLabel == null) {
        id = R.id.menu_label;
        break missingId;
      }

      // This argument list follows the lookup order but leaves out the two home views; keep the
      // list, the constructor and the fields in step when editing.
      return new LayoutBottomIndicatorBinding((LinearLayout) rootView, backButton,
          forwardButton, reloadButton, tabsButton, backContainer, forwardContainer, reloadContainer,
          tabsContainer, container, backLabel, forwardLabel, reloadLabel, homeLabel, tabsCountText,
          menuLabel);
    }
    // For example, if tabs_container is absent, the nine ids before it passed, and id holds
    // tabs_container, which the message gives by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
