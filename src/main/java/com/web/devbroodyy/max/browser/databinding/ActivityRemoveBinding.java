package com.web.devbroodyy.max.browser.databinding;

import H2.a_2;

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

import rc.ViewFinder;

/**
 * Holds the views of this layout that callers use. It is built only through inflate, which checks
 * every required child first.
 */
public final class ActivityRemoveBinding implements a_2 {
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

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Arguments are positional and several share a type, so swapping two Buttons or two
   * ConstraintLayouts still compiles but binds the wrong views.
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
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below only when asked. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362476;
      // A child whose type differs from the cast throws ClassCastException here, not the
      // missing-view error.
      Button primaryButton = (Button) ViewFinder.findChildView(2131362476, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362477;
      Button secondaryButton = (Button) ViewFinder.findChildView(2131362477, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362502;
      // The seven checkboxes must exist in the layout but are not kept. Removing one from the XML
      // makes inflate throw even though no field holds it.
      AppCompatCheckBox privacyBookmarks = (AppCompatCheckBox) ViewFinder.findChildView(2131362502, rootView);
      if (privacyBookmarks == null) {
        break missingId;
      }

      id = 2131362503;
      AppCompatCheckBox privacyClearCache = (AppCompatCheckBox) ViewFinder.findChildView(2131362503, rootView);
      if (privacyClearCache == null) {
        break missingId;
      }

      id = 2131362504;
      AppCompatCheckBox privacyCookie = (AppCompatCheckBox) ViewFinder.findChildView(2131362504, rootView);
      if (privacyCookie == null) {
        break missingId;
      }

      id = 2131362505;
      AppCompatCheckBox privacyFormData = (AppCompatCheckBox) ViewFinder.findChildView(2131362505, rootView);
      if (privacyFormData == null) {
        break missingId;
      }

      id = 2131362506;
      AppCompatCheckBox privacyHistory = (AppCompatCheckBox) ViewFinder.findChildView(2131362506, rootView);
      if (privacyHistory == null) {
        break missingId;
      }

      id = 2131362507;
      AppCompatCheckBox privacyPasswords = (AppCompatCheckBox) ViewFinder.findChildView(2131362507, rootView);
      if (privacyPasswords == null) {
        break missingId;
      }

      id = 2131362508;
      AppCompatCheckBox privacyWebstorage = (AppCompatCheckBox) ViewFinder.findChildView(2131362508, rootView);
      if (privacyWebstorage == null) {
        break missingId;
      }

      id = 2131362523;
      ConstraintLayout removeContent = (ConstraintLayout) ViewFinder.findChildView(2131362523, rootView);
      if (removeContent == null) {
        break missingId;
      }

      id = 2131362524;
      ConstraintLayout removeFooter = (ConstraintLayout) ViewFinder.findChildView(2131362524, rootView);
      if (removeFooter == null) {
        break missingId;
      }

      id = 2131362811;
      FrameLayout swipeTarget = (FrameLayout) ViewFinder.findChildView(2131362811, rootView);
      if (swipeTarget == null) {
        break missingId;
      }

      id = 2131363125;
      AppCompatImageView titleIcon = (AppCompatImageView) ViewFinder.findChildView(2131363125, rootView);
      if (titleIcon == null) {
        break missingId;
      }

      id = 2131363174;
      // Like the checkboxes, this and the following title views are only checked for presence.
      // Only titleIcon and titleText reach the binding.
      AppCompatImageView titleIconClose = (AppCompatImageView) ViewFinder.findChildView(2131363174, rootView);
      if (titleIconClose == null) {
        break missingId;
      }

      id = 2131363318;
      LinearLayout titleLeftLayout = (LinearLayout) ViewFinder.findChildView(2131363318, rootView);
      if (titleLeftLayout == null) {
        break missingId;
      }

      id = 2131363319;
      LinearLayout titleMenuLayout = (LinearLayout) ViewFinder.findChildView(2131363319, rootView);
      if (titleMenuLayout == null) {
        break missingId;
      }

      id = 2131364173;
      TextView titleText = (TextView) ViewFinder.findChildView(2131364173, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView titleTextCenter = (TextView) ViewFinder.findChildView(2131364377, rootView);
      if (titleTextCenter == null) {
        break missingId;
      }

      id = 2131364379;
      TextView titleTextRight = (TextView) ViewFinder.findChildView(2131364379, rootView);
      if (titleTextRight == null) {
        break missingId;
      }

      id = 2131364394;
      TextView subtitleView = (TextView) ViewFinder.findChildView(2131364394, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a missing child is reported before a
      // wrong root type.
      return new ActivityRemoveBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          removeContent, removeFooter, swipeTarget, titleIcon, titleText, subtitleView);
    }
    // Only the first missing id in lookup order is named. getResourceName throws
    // Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
