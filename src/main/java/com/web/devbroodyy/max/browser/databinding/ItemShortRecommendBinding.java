/*
 * Binds the item_short_recommend card, a CardView holding an icon, a shaped thumbnail, a title and
 * a second text line, each found by ID. inflate creates the tree, attaches it if asked, and
 * verifies every required child in a fixed order. It builds the binding only when all are present,
 * and otherwise throws, naming the first absent ID.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShortRecommendBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns the given views directly, with no checks. Field names differ from the IDs they come
   * from; for example, subtitleText is the view with R.id.tv_date.
   */
  public ItemShortRecommendBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageView,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws before any child is
    // checked.
    View root = inflater.inflate(R.layout.item_short_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break lands after the block, where id still names the lookup that failed.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing. With both iv_thumbnail
      // and title_text absent, the message names iv_thumbnail, because it is checked first.
      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.mlRoot;
      LinearLayout mlRoot = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mlRoot == null) {
        break missingId;
      }

      id = R.id.mlRoot3;
      LinearLayout mlRoot3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mlRoot3 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root element must be a CardView, or this cast throws ClassCastException.
      return new ItemShortRecommendBinding((CardView) root, imageView, thumbnail, titleText,
          subtitleText);
    }
    // If id had no resource name, getResourceName would throw Resources.NotFoundException instead
    // of this message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
