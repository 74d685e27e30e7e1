/*
 * Inflates the switch-tab item layout and wraps its RelativeLayout root and four child views in
 * one holder, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in the three-argument one. It inflates without attaching, optionally adds the root
 * to the parent, then checks each required id in a fixed order. It builds the binding only when
 * every lookup succeeds. A missing view ends inflation with a NullPointerException naming the
 * first absent id.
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

public final class ItemSwitchTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  public ItemSwitchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout container, @NonNull TextView title) {
    this.root = rootView;
    this.shapeImage = shapeImage;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params. Attaching is done by hand
    // below, and when attachToParent is true the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shapeImage;
      ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // The tab layout is checked for presence but not kept in a field, so a layout without it
      // still fails here even though no field exposes it.
      id = R.id.tabLayout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSwitchTabBinding((RelativeLayout) root, shapeImage, icon, container,
          title);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if icon is
    // absent, shapeImage has already passed, id is R.id.icon, and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
