/*
 * Binds one item_single_choice_menu row: a FrameLayout holding a View field named
 * selectionIndicator, an icon and a label, each found by ID. inflate attaches the row to the
 * parent if asked, checks the three children in order, and builds the binding, or throws naming
 * the first missing ID.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSingleChoiceMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as a plain View, so the view under R.id.color is accepted whatever its class.
   */
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  public ItemSingleChoiceMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View selectionIndicator, @NonNull AppCompatImageView iconView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws before any lookup.
    View root = inflater.inflate(R.layout.item_single_choice_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.color;
      View selectionIndicator = ViewBindings.findChildViewById(root, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // This ID is a numeric literal rather than an R.id constant. If no resource has that number,
      // the error path's getResourceName throws Resources.NotFoundException instead of the
      // missing-view message.
      id = 2131363134;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.txtXXXTitle;
      TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ItemSingleChoiceMenuBinding((FrameLayout) root, selectionIndicator, iconView,
          labelText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
