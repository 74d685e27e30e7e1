/*
 * Binds the item_news_list_item layout: inflate finds nine required children in order and passes
 * eight of them with the LinearLayout root to the constructor. The info layout is checked for
 * presence and then dropped. The constructor also copies four views into second fields: ivType is
 * the badge, ivImageWh the image, ivPic the cover image and vLine the divider, each pair holding
 * the same object. The first absent id ends inflation with a NullPointerException carrying its
 * resource name.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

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

import androidx.viewbinding.ViewBindings;

public final class ItemNewsListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /* The row's pictures, type mark and line under the names the news holders read them by. */
  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final ShapeableImageView ivImageWh;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final View vLine;

  /**
   * The parameter order, with badge before coverImage, differs from the field order. badge and
   * endIcon share a type, as do coverImage and image, so a call that swaps either pair still
   * compiles.
   */
  public ItemNewsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull ShapeableImageView coverImage,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView endIcon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badge = badge;
    this.divider = divider;
    this.firstText = firstText;
    this.endIcon = endIcon;
    this.image = image;
    this.secondText = secondText;
    this.thirdText = thirdText;
    // These assignments copy references, not views, so a change made through ivType shows on badge
    // too, and each pair always points at one object.
    this.ivType = badge;
    this.ivImageWh = image;
    this.ivPic = coverImage;
    this.vLine = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request; a true attachToParent needs a non-null
    // parent.
    View rootView = inflater.inflate(R.layout.item_news_list_item, parent, false);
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

      id = R.id.layout_info;
      // Checked only for presence; a layout without layout_info fails here even though no field
      // holds it.
      RelativeLayout layoutText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.section_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only when the layout's root is of that type; the lookups
      // do not test it.
      return new ItemNewsListItemBinding((LinearLayout) rootView, badge, coverImage, image, endIcon,
          firstText, secondText, thirdText, divider);
    }
    // For example, if icon_end is absent the fourth check breaks with id = R.id.icon_end, so the
    // message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
