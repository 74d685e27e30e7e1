/*
 * Binds an item_menu_view entry made of a separator, an icon and a label. inflate looks them up by
 * ID in that order and returns them with the RelativeLayout root, or throws with the resource name
 * of the first one missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMenuViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Fields keep the constructor's views; nothing here checks that they belong to rootView.
   */
  public ItemMenuViewBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull AppCompatImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.separator = separator;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.item_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With the separator missing, id is already set to its value, and the break skips the icon
      // and label lookups entirely.
      id = 2131362693;
      View separator = ViewBindings.findChildViewById(rootView, 2131362693);
      if (separator == null) {
        break missingId;
      }

      id = 2131363174;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131363174);
      if (icon == null) {
        break missingId;
      }

      id = 2131364268;
      TextView label = ViewBindings.findChildViewById(rootView, 2131364268);
      if (label == null) {
        break missingId;
      }

      return new ItemMenuViewBinding((RelativeLayout) rootView, separator, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
