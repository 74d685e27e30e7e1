/*
 * Gives typed access to a layout with a LinearLayoutCompat root that holds two FrameLayouts, two
 * image views, a LottieAnimationView, a SpreadView, a nested LinearLayoutCompat and three
 * TextViews. The inflate overloads inflate the layout and look up eleven child IDs in order. Ten
 * of those children are kept and one is only required to exist. A missing child stops the checks
 * and raises a NullPointerException naming its resource; otherwise the binding is built around the
 * root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.ui.web.widget.SpreadView;

import androidx.viewbinding.ViewBindings;

public final class DialogSpeakBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat controlsLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final SpreadView spreadView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in a different order from the field declarations, and several share a type (two
   * FrameLayouts, two AppCompatImageViews, three TextViews). inflate must pass them in exactly
   * this order, or views land in the wrong fields without any compile error.
   */
  public DialogSpeakBinding(LinearLayoutCompat rootView, FrameLayout firstFrame,
      FrameLayout secondFrame, AppCompatImageView micIcon, AppCompatImageView closeIcon,
      LinearLayoutCompat controlsLayout, LottieAnimationView animationView,
      SpreadView spreadView, TextView hintText, TextView statusText, TextView titleText) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.micIcon = micIcon;
    this.closeIcon = closeIcon;
    this.controlsLayout = controlsLayout;
    this.animationView = animationView;
    this.spreadView = spreadView;
    this.hintText = hintText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(2131558877, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131362811;
      // The two FrameLayouts, firstFrame and secondFrame, are told apart only by their IDs.
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = 2131362826;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = 2131363155;
      AppCompatImageView micIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131363211;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131363315;
      // controlsLayout is kept, while the next LinearLayoutCompat of the same class is checked but
      // not stored.
      LinearLayoutCompat controlsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131363330;
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363440;
      // The binding only finds this LottieAnimationView; no animation is loaded or started here.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363952;
      // SpreadView is an app class, so the view under this ID must be a SpreadView or a subclass,
      // or the cast throws ClassCastException.
      SpreadView spreadView = (SpreadView) ViewBindings.findChildViewById(root, id);
      if (spreadView == null) {
        break missingId;
      }

      id = 2131364230;
      TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364232;
      // statusText and hintText are both TextViews looked up in adjacent steps; they differ only
      // by ID.
      TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364281;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all eleven lookups succeed.
      return new DialogSpeakBinding((LinearLayoutCompat) root, firstFrame, secondFrame,
          micIcon, closeIcon, controlsLayout, animationView, spreadView, hintText, statusText,
          titleText);
    }
    // The ID left in id by the failed step is converted to its resource name for the exception
    // text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
