/*
 * Binds an item_language row. inflate checks the flag, a margin layout, the name and the divider
 * by ID. It builds a binding with the LinearLayout root, flag, name and divider, or throws naming
 * the first child absent. The divider is exposed under two fields.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView flag;

  @NonNull
  public final TextView name;

  @NonNull
  public final View divider;

  /* The row's line under the name the language list reads it by. */
  @NonNull
  public final View vLine;

  /**
   * Sets vLine to the same divider view, so both fields refer to one object and any change made
   * through either one shows on the same line.
   */
  public ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView flag,
      @NonNull TextView name, @NonNull View divider) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
    this.divider = divider;
    this.vLine = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the row joins it is decided by
    // attachToParent below.
    View rootView = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout lacking both the flag and the name reports the
      // flag's ID.
      id = 2131363134;
      AppCompatImageView flag = ViewBindings.findChildViewById(rootView, 2131363134);
      if (flag == null) {
        break missingId;
      }

      id = 2131363377;
      LinearLayout marginLayout = ViewBindings.findChildViewById(rootView, 2131363377);
      if (marginLayout == null) {
        break missingId;
      }

      id = 2131364268;
      TextView name = ViewBindings.findChildViewById(rootView, 2131364268);
      if (name == null) {
        break missingId;
      }

      id = 2131364441;
      View divider = ViewBindings.findChildViewById(rootView, 2131364441);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, flag, name, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
