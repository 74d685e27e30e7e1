/*
 * Inflates a ConstraintLayout history row with eight required children: a flexbox, a cover frame,
 * a mask image over the cover, the cover image, a selection image and three text views. The static
 * inflate method checks the children in a fixed order and fails on the first missing one with its
 * resource name. The constructor stores each view twice, once under its layout name and once under
 * a second name. Both names therefore reach the same view objects.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.VisibleFlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemDramaHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VisibleFlexboxLayout flexboxLayout;

  @NonNull
  public final FrameLayout frameLayoutCover;

  @NonNull
  public final ImageView imageBlackMask;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textWatchingTo;

  /* The row's views under the names the drama lists read them by: cover, the title and type lines, the watched-to line (status) and the mask over the cover (badge). */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView badgeImage;

  public ItemDramaHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull VisibleFlexboxLayout flexboxLayout, @NonNull FrameLayout frameLayoutCover,
      @NonNull ImageView imageBlackMask, @NonNull ShapeableImageView imageCover,
      @NonNull ImageView imageSelect, @NonNull TextView textTitle, @NonNull TextView textType,
      @NonNull TextView textWatchingTo) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.frameLayoutCover = frameLayoutCover;
    this.imageBlackMask = imageBlackMask;
    this.imageCover = imageCover;
    this.imageSelect = imageSelect;
    this.textTitle = textTitle;
    this.textType = textType;
    this.textWatchingTo = textWatchingTo;
    // Each second-name field is assigned the same object as its layout-name field. Setting text
    // through titleText therefore changes textTitle too, and the two can never drift apart.
    this.coverImage = imageCover;
    this.titleText = textTitle;
    this.subtitleText = textType;
    this.statusView = textWatchingTo;
    this.badgeImage = imageBlackMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; it is added by hand below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(2131558920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The lookups run in the order below, and the first one that returns null ends the block. For
    // example, if the selection image is absent, id stays 2131363233. The title and type lookups
    // after it are skipped, and that ID's resource name is reported.
    missingId: {
      id = 2131362817;
      VisibleFlexboxLayout flexboxLayout = (VisibleFlexboxLayout) ViewBindings.findChildViewById(root, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = 2131362818;
      FrameLayout frameLayoutCover = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frameLayoutCover == null) {
        break missingId;
      }

      id = 2131363140;
      ImageView imageBlackMask = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageBlackMask == null) {
        break missingId;
      }

      id = 2131363144;
      ShapeableImageView imageCover = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131363233;
      ImageView imageSelect = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = 2131364221;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364377;
      TextView textType = (TextView) ViewBindings.findChildViewById(root, id);
      if (textType == null) {
        break missingId;
      }

      id = 2131364392;
      TextView textWatchingTo = (TextView) ViewBindings.findChildViewById(root, id);
      if (textWatchingTo == null) {
        break missingId;
      }

      // All eight children are non-null by this point. The root cast to ConstraintLayout is the
      // last check and throws ClassCastException if the layout's root is of another type.
      return new ItemDramaHistoryBinding((ConstraintLayout) root, flexboxLayout,
          frameLayoutCover, imageBlackMask, imageCover, imageSelect, textTitle, textType,
          textWatchingTo);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
