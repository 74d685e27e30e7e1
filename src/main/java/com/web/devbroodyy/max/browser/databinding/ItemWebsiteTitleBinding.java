/*
 * Inflates item_website_title and binds its LinearLayout root and four required children: an icon
 * frame, a shapeable icon, a title and a url text. The one-argument inflate forwards with no
 * parent and no attachment. Lookups run in that order, and each field takes the view whose id
 * matches its name, except the frame, which comes from icon_container. The first view missing
 * breaks to a single NullPointerException that names it.
 */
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

public final class ItemWebsiteTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * This must be a ShapeableImageView; a plain ImageView under the icon id would fail the cast.
   */
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public ItemWebsiteTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ShapeableImageView icon,
      @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_website_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.icon_container);
      if (iconContainer == null) {
        id = R.id.icon_container;
        break missingId;
      }

      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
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

      // This root cast requires the layout's outer element to be a LinearLayout.
      return new ItemWebsiteTitleBinding((LinearLayout) root, iconContainer, icon, title,
          url);
    }
    // id holds the first missing view. For example, it holds title when icon_container and icon
    // were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
