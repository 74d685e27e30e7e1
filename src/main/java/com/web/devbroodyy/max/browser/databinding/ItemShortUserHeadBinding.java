/*
 * Binds the item_short_user_head header card: a badge image, a shaped avatar and four text views,
 * all taken from the inflated CardView by ID. Two further fields, tvDesc and ivExpand, are second
 * names for statsText and badgeIcon, so the constructor fills nine view fields from seven
 * arguments. inflate runs the same find-or-throw sequence as the other item bindings here, and
 * creates the binding only after all six children are found.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShortUserHeadBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView handleText;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView statsText;

  /* The about text and its expand mark under the names the header's toggle reads them by. */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * tvDesc and statsText are one TextView, and ivExpand and badgeIcon are one image view. Text,
   * image or visibility set through either name shows through the other. A caller of this
   * constructor cannot point the aliases at separate views.
   */
  public ItemShortUserHeadBinding(@NonNull CardView rootView, @NonNull AppCompatImageView badgeIcon,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView handleText, @NonNull TextView followersText, @NonNull TextView statsText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.handleText = handleText;
    this.followersText = followersText;
    this.statsText = statsText;
    this.tvDesc = statsText;
    this.ivExpand = badgeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_short_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still set to the failed lookup.
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      TextView handleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (handleText == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView followersText = (TextView) ViewBindings.findChildViewById(root, id);
      if (followersText == null) {
        break missingId;
      }

      // The stats text, and through the alias tvDesc, is the view with R.id.tv_date.
      id = R.id.tv_date;
      TextView statsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (statsText == null) {
        break missingId;
      }

      // Requires a CardView as the layout's root element, or the cast throws ClassCastException.
      return new ItemShortUserHeadBinding((CardView) root, badgeIcon, avatarImage, nameText,
          handleText, followersText, statsText);
    }
    // The message carries the full resource name of the first absent child.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
