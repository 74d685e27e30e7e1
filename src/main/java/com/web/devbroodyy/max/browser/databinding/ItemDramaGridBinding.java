/*
 * Inflates a LinearLayout grid cell that holds a flexbox container, a shapeable cover image and
 * four text views. The static inflate method checks the six children in a fixed order. It
 * constructs the holder only when every one is found, and reports the first missing one by
 * resource name. Callers read and fill the views through the final fields.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.VisibleFlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemDramaGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VisibleFlexboxLayout flexboxLayout;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textEpisodes;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  public ItemDramaGridBinding(@NonNull LinearLayout rootView,
      @NonNull VisibleFlexboxLayout flexboxLayout, @NonNull ShapeableImageView imageCover,
      @NonNull TextView textDetail, @NonNull TextView textEpisodes, @NonNull TextView textStatus,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.imageCover = imageCover;
    this.textDetail = textDetail;
    this.textEpisodes = textEpisodes;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached, though still sized by parent's
    // layout params when parent is non-null.
    View root = inflater.inflate(2131558918, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // missing. For example, a missing status view leaves 2131364363 in id, and the detail and
    // episode views found before it are discarded.
    missingId: {
      id = 2131362817;
      // The cast to VisibleFlexboxLayout throws ClassCastException, not the missing-view
      // exception, if the view under this ID has another type.
      VisibleFlexboxLayout flexboxLayout = (VisibleFlexboxLayout) ViewBindings.findChildViewById(root, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = 2131363144;
      ShapeableImageView imageCover = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131364220;
      TextView textDetail = (TextView) ViewBindings.findChildViewById(root, id);
      if (textDetail == null) {
        break missingId;
      }

      id = 2131364347;
      TextView textEpisodes = (TextView) ViewBindings.findChildViewById(root, id);
      if (textEpisodes == null) {
        break missingId;
      }

      id = 2131364363;
      TextView textStatus = (TextView) ViewBindings.findChildViewById(root, id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131364377;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ItemDramaGridBinding((LinearLayout) root, flexboxLayout, imageCover,
          textDetail, textEpisodes, textStatus, textTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
