/*
 * Binds the item_search_engine row. It inflates the layout, finds an icon, a content LinearLayout
 * and a name text by ID, and exposes them with the RelativeLayout root as public final fields, the
 * icon under two names. Lookups run in order, and the first missing ID ends inflation with a
 * NullPointerException naming that resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemSearchEngineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /* The engine's icon under the name the engine list reads it by. */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The icon comes before contentLayout here, unlike the field order; inflate passes the views in
   * this order.
   */
  public ItemSearchEngineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    // This is the same ImageView as iconImage, so setting an image through ivIcon changes
    // iconImage too.
    this.ivIcon = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id tracks the lookup in progress, so the error below names the view that was absent.
    missingId: {
      id = 2131363174;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363364;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364268;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new ItemSearchEngineBinding((RelativeLayout) root, iconImage, contentLayout,
          nameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
