/*
 * Inflates a small layout with a LinearLayout root and keeps three text views, a divider and the
 * root. The root is stored twice, as rootView and as container. The three-argument inflate checks
 * each required child id in order, including an animation view and a text view that are only
 * checked for presence. It throws a NullPointerException naming the first id that is missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogNoVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * The parameter order differs from the field order: divider comes first, then rootView and
   * container, so callers must match this signature exactly.
   */
  public DialogNoVideoBinding(@NonNull View divider, @NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView messageText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives layout params from parent; addView below
    // attaches the view only when attachToParent is true and requires a non-null parent then.
    View root = inflater.inflate(2131558864, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131362427;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) root;

      id = 2131363444;
      // The animation view must be present for inflation to succeed but is not kept in a field.
      if ((LottieAnimationView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364206;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364253;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // A text view at this id is also required to exist but is not stored.
      id = 2131364377;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364456;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // container is passed as both rootView and container, so those fields refer to the same
      // view.
      return new DialogNoVideoBinding(divider, container, container, messageText, subtitleText,
          titleText);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
