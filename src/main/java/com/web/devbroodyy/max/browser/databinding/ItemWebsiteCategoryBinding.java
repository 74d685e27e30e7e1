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

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

/**
 * Binds item_website_category. The root must be a LinearLayout, and all five child views are
 * required.
 */
public final class ItemWebsiteCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ItemWebsiteCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ShapeableImageView icon,
      @NonNull LinearLayout textContainer, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.textContainer = textContainer;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params to the root. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_website_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    // Stops at the first absent id, in the order written, and reports only that one.
    missingId: {
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.icon_container);
      if (iconContainer == null) {
        id = R.id.icon_container;
        break missingId;
      }

      // icon must be a ShapeableImageView, so a plain ImageView with this id fails the cast.
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_container);
      if (textContainer == null) {
        id = R.id.text_container;
        break missingId;
      }

      // title is read from category_title, while subtitle below is read from the id title.
      // Swapping them changes which text each field sets.
      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.category_title);
      if (title == null) {
        id = R.id.category_title;
        break missingId;
      }

      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (subtitle == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemWebsiteCategoryBinding((LinearLayout) root, iconContainer, icon,
          textContainer, title, subtitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
