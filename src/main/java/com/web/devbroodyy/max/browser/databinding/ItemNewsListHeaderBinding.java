/*
 * Binds the item_news_list_header layout to typed fields: inflate loads the layout, looks up each
 * required child by id in a fixed order, and hands the views it keeps to the constructor. Eight
 * ids are checked, but only the image, the three text views and the divider are kept beside the
 * LinearLayout root. The two cards and the text layout must exist but are then dropped. The first
 * absent child stops inflation with a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are positional, and the three TextView parameters share a type, so passing them in a
   * different order still compiles but binds the wrong text to each field.
   */
  public ItemNewsListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a given parent still supplies the
    // root's layout params. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.item_news_list_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.card_image;
      // Each lookup searches below rootView. The cast throws ClassCastException if the id exists
      // but belongs to a view of another type.
      CardView cardImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_parent;
      CardView cardParent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_4;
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

      // This cast holds only when the layout's root is a LinearLayout; none of the lookups above
      // checks the root's type.
      return new ItemNewsListHeaderBinding((LinearLayout) rootView, image, firstText, secondText,
          thirdText, divider);
    }
    // id still holds the step that failed. For example, if card_parent is absent the second check
    // breaks with id = R.id.card_parent, and getResourceName turns that into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
