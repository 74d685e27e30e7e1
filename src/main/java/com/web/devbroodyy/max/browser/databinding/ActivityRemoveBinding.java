/*
 * Wraps one inflated layout and its required child views in a single object, so callers reach the
 * screen's buttons, containers, image and text views through final fields instead of repeated
 * lookups. The static inflate methods build the view tree and check each required id beneath the
 * root in a fixed order. They then pass the found views by position into the constructor. The
 * first absent id stops the checks and is reported by its resource name in a NullPointerException.
 * The object holds no other state, and getRoot returns the root that all the other fields sit
 * under.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one tree it
 * was built from; showing a fresh layout means inflating a new binding.
 */
public final class ActivityRemoveBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout; getRoot returns it, and each other field is a
   * view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the swipeTarget lookup in inflate.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Receives titleText; titleTextCenter and titleTextRight are checked in inflate but are not
   * passed here.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Stores the arguments as given, with no null checks; only inflate makes sure they exist, so a
   * direct caller must pass views from one tree in exactly this parameter order.
   */
  public ActivityRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets LayoutInflater build the
    // root's layout params, and attaching is done by hand below, so the value returned is the
    // layout root itself rather than the parent.
    View rootView = inflater.inflate(2131558456, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block always ends in a return when every lookup succeeds, so the lines after it run only
    // after a break, that is, only when some lookup came back null.
    missingId: {
      id = 2131362476;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // the view with this id has another type, and that failure is not turned into the missing-id
      // message.
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131362476);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362477;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131362477);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362502;
      // Each of the seven check boxes must be present for inflate to succeed; the first one absent
      // ends the scan at its own id.
      AppCompatCheckBox privacyBookmarks = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362502);
      if (privacyBookmarks == null) {
        break missingId;
      }

      id = 2131362503;
      AppCompatCheckBox privacyClearCache = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362503);
      if (privacyClearCache == null) {
        break missingId;
      }

      id = 2131362504;
      AppCompatCheckBox privacyCookie = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362504);
      if (privacyCookie == null) {
        break missingId;
      }

      id = 2131362505;
      AppCompatCheckBox privacyFormData = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362505);
      if (privacyFormData == null) {
        break missingId;
      }

      id = 2131362506;
      AppCompatCheckBox privacyHistory = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362506);
      if (privacyHistory == null) {
        break missingId;
      }

      id = 2131362507;
      AppCompatCheckBox privacyPasswords = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362507);
      if (privacyPasswords == null) {
        break missingId;
      }

      id = 2131362508;
      AppCompatCheckBox privacyWebstorage = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362508);
      if (privacyWebstorage == null) {
        break missingId;
      }

      id = 2131362523;
      ConstraintLayout removeContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362523);
      if (removeContent == null) {
        break missingId;
      }

      id = 2131362524;
      ConstraintLayout removeFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362524);
      if (removeFooter == null) {
        break missingId;
      }

      id = 2131362811;
      FrameLayout swipeTarget = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362811);
      if (swipeTarget == null) {
        break missingId;
      }

      id = 2131363125;
      AppCompatImageView titleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363125);
      if (titleIcon == null) {
        break missingId;
      }

      id = 2131363174;
      AppCompatImageView titleIconClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363174);
      if (titleIconClose == null) {
        break missingId;
      }

      id = 2131363318;
      LinearLayout titleLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363318);
      if (titleLeftLayout == null) {
        break missingId;
      }

      id = 2131363319;
      LinearLayout titleMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363319);
      if (titleMenuLayout == null) {
        break missingId;
      }

      id = 2131364173;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131364173);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView titleTextCenter = (TextView) ViewBindings.findChildViewById(rootView, 2131364377);
      if (titleTextCenter == null) {
        break missingId;
      }

      id = 2131364379;
      TextView titleTextRight = (TextView) ViewBindings.findChildViewById(rootView, 2131364379);
      if (titleTextRight == null) {
        break missingId;
      }

      id = 2131364394;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364394);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed. Arguments follow
      // the constructor's order: for example, removeContent lands in contentLayout, swipeTarget in
      // frameLayout and titleIcon in imageView.
      return new ActivityRemoveBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          removeContent, removeFooter, swipeTarget, titleIcon, titleText, subtitleView);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // absent view in check order. getResourceName throws Resources.NotFoundException if the
    // resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
