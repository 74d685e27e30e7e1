/*
 * Wraps one inflated item_short_grid tile, a CardView whose image, divider, text block, Lottie
 * view and two text views are found by ID and held in final fields. The two-argument inflate
 * builds the view tree, adds it to a parent if asked, checks each required child, and only then
 * calls the constructor, so a binding it returns never holds a null child. The one-argument form
 * is the same call with no parent.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShortGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /* The tile's text block (the tap area of the like action) under the name the grid reads it by. */
  @NonNull
  public final LinearLayout llLike;

  /**
   * Stores the views as given, with no checks of its own. llLike is set to the same container
   * object, so both fields refer to one LinearLayout, and a listener or visibility change made
   * through either name applies to that one view.
   */
  public ItemShortGridBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageView,
      @NonNull View divider, @NonNull LinearLayout container,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.container = container;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.llLike = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CardView that inflate produced, the same object it added to the parent when
    // asked.
    return rootView;
  }

  @NonNull
  public static ItemShortGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below still lets the parent supply layout params,
    // and keeps the returned root as the tile itself rather than the parent. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_short_grid, parent, false);
    if (attachToParent) {
      // The root is attached before any child lookup, so if a lookup below fails, the exception is
      // thrown with the root already in the parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block is an early exit. Every break skips the return and falls to the error
    // path, where id still holds the ID that was being searched.
    missingId: {
      id = R.id.image_view;
      // A view with this ID but of another class makes the cast throw ClassCastException, which
      // never reaches the missing-ID path.
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.maxHorizontalDivider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mlRoot;
      LinearLayout mlRoot = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mlRoot == null) {
        break missingId;
      }

      id = R.id.mlRoot2;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mViewLoadingBox;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtSub;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new ItemShortGridBinding((CardView) root, imageView, divider, container,
          animationView, titleText, subtitleText);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
