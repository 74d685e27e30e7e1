/*
 * Inflates one layout resource into a row with a ConstraintLayout root that holds a Lottie
 * animation view, a text view and a divider view, and keeps those views in final fields for
 * callers to fill in. The static inflate method builds the view tree and looks up each required
 * child by ID in a fixed order. It constructs the holder only once all three children are found.
 * The first missing child stops the lookup and throws an exception naming that child's resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class ItemDramaColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDivider;

  public ItemDramaColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView textView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the root itself; parent only supplies layout params and
    // the attach happens by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID. For example, if the
    // text view is absent, id is 2131364222 when the block is left, and that ID's resource name
    // goes into the exception message.
    missingId: {
      id = 2131363456;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131364222;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364447;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemDramaColumnBinding((ConstraintLayout) root, animationView, textView,
          viewDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
