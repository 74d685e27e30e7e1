/*
 * Binds the item_news_mid_header layout: inflate finds seven required children in order and passes
 * them with the ConstraintLayout root to the constructor. The constructor also stores three of
 * them a second time: ivType is the badge, ivImageWh the end icon and ivPic the cover image, each
 * the same object as its twin field. Unlike the list-item binding there is no divider, and the
 * three texts come from text_3, text_5 and text_6. The first absent id ends inflation with a
 * NullPointerException naming it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsMidHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /* The row's pictures and type mark under the names the news holders read them by. */
  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatImageView ivImageWh;

  @NonNull
  public final ShapeableImageView ivPic;

  /**
   * Positional parameters: badge and endIcon share a type, as do coverImage and image and the
   * three TextViews, so a reordered call still compiles.
   */
  public ItemNewsMidHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull ShapeableImageView coverImage,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView endIcon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badge = badge;
    this.endIcon = endIcon;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.ivType = badge;
    // The field is typed AppCompatImageView, which endIcon matches; it holds the same object as
    // endIcon.
    this.ivImageWh = endIcon;
    this.ivPic = coverImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMidHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request; attachToParent true needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.item_news_mid_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.badge;
      AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.icon_end;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Every view found is kept, so any missing child ends inflation, and the root must be a
      // ConstraintLayout for this cast.
      return new ItemNewsMidHeaderBinding((ConstraintLayout) rootView, badge, coverImage, image,
          endIcon, firstText, secondText, thirdText);
    }
    // For example, if text_5 is absent the sixth check breaks with id = R.id.text_5, and
    // getResourceName puts its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
