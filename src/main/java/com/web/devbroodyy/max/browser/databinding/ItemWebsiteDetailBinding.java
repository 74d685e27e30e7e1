package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

/**
 * Binds item_website_detail. The root must be a LinearLayout, and all six child views are
 * required.
 */
public final class ItemWebsiteDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView favicon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public ItemWebsiteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView favicon,
      @NonNull ShapeableImageView thumbnail, @NonNull LinearLayout infoContainer,
      @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.favicon = favicon;
    this.thumbnail = thumbnail;
    this.infoContainer = infoContainer;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only provides layout params. addView below
    // needs the parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_website_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    // Lookups stop at the first absent id, which is the only one named in the exception.
    missingId: {
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.icon_container);
      if (iconContainer == null) {
        id = R.id.icon_container;
        break missingId;
      }

      AppCompatImageView favicon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.favicon);
      if (favicon == null) {
        id = R.id.favicon;
        break missingId;
      }

      // thumbnail comes from the id icon and must be a ShapeableImageView. favicon above is a
      // separate view with its own id.
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (thumbnail == null) {
        id = R.id.icon;
        break missingId;
      }

      // infoContainer comes from the id text_container.
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_container);
      if (infoContainer == null) {
        id = R.id.text_container;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView url = (TextView) ViewBindings.findChildViewById(root, R.id.url);
      if (url == null) {
        id = R.id.url;
        break missingId;
      }

      return new ItemWebsiteDetailBinding((LinearLayout) root, iconContainer, favicon,
          thumbnail, infoContainer, title, url);
    }
    // Yields a message naming the resource, such as "Missing required view with ID:
    // <package>:id/url".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
