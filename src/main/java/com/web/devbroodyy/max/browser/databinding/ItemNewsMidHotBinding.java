/*
 * Binds the item_news_mid_hot row layout. It inflates the layout, looks up ten required child
 * views by ID, and keeps the LinearLayout root plus nine of those children in public final fields
 * for a caller to fill in. The one-argument inflate inflates without a parent and delegates to the
 * three-argument form. The first child ID that is not found stops construction with a
 * NullPointerException naming that resource, so a binding with a null field is never returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class ItemNewsMidHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final ShapeableImageView secondaryCoverImage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /* The row's second picture under the name the image callback reads it by. */
  @NonNull
  public final ShapeableImageView ivImageWh;

  /**
   * Arguments come in a different order from the field declarations, and several share a type (two
   * ShapeableImageViews, four TextViews), so swapping them still compiles but binds the wrong
   * views; match the order inflate uses when calling this directly.
   */
  public ItemNewsMidHotBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView primaryImage,
      @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView secondaryCoverImage,
      @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView sourceText, @NonNull TextView timeText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
    this.primaryImage = primaryImage;
    this.secondaryCoverImage = secondaryCoverImage;
    this.sourceText = sourceText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    // This is the same object as secondaryCoverImage, not a separate view, so a change made
    // through either field shows in the other.
    this.ivImageWh = secondaryCoverImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMidHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMidHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params here and the addView below does the attaching; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_news_mid_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup sets id before searching, so on a break id holds the first ID that was not
    // found; because the order is fixed, if coverImage and divider were both absent the error
    // would name coverImage's resource.
    missingId: {
      id = 2131363183;
      AppCompatImageView primaryImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = 2131363210;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363226;
      ShapeableImageView secondaryCoverImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (secondaryCoverImage == null) {
        break missingId;
      }

      id = 2131363272;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363845;
      // This view must exist for inflation to succeed, but the binding does not keep it.
      RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131364206;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364259;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364314;
      TextView sourceText = (TextView) ViewBindings.findChildViewById(root, id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364441;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new ItemNewsMidHotBinding((LinearLayout) root, primaryImage, coverImage,
          secondaryCoverImage, iconImage, titleText, subtitleText, sourceText, timeText, divider);
    }
    // getResourceName returns the package:type/entry form, so the message identifies which view
    // the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
