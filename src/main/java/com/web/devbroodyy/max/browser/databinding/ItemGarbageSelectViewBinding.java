/*
 * Binds one inflated item_garbage_select_view row to typed fields. inflate builds the view tree
 * and finds each child by ID. It then either returns a binding that holds the root and seven
 * children, or throws naming the first child it could not find. The row is placed under a parent
 * only when the caller asks, and only after inflation. Children are resolved once, so later reads
 * of the fields do no lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGarbageSelectViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and it is the view a caller adds to a list or
   * container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given without checking them; inflate is the path that ensures every
   * argument was found in the same tree.
   */
  public ItemGarbageSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView title, @NonNull TextView summary,
      @NonNull TextView count, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.summary = summary;
    this.count = count;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from, and the row is not attached anywhere.
   */
  @NonNull
  public static ItemGarbageSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarbageSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // while leaving attaching to the check below; with attachToParent true, parent must be
    // non-null.
    View rootView = inflater.inflate(R.layout.item_garbage_select_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that on break it still holds the ID that failed. If the
      // thumbnail is absent, the break leaves id at the thumbnail's value, and the icon and
      // container are already known to be present.
      id = 2131362523;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131362523);
      if (container == null) {
        break missingId;
      }

      id = 2131363134;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131363134);
      if (icon == null) {
        break missingId;
      }

      id = 2131363174;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131363174);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131364206;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364206);
      if (title == null) {
        break missingId;
      }

      id = 2131364338;
      TextView summary = ViewBindings.findChildViewById(rootView, 2131364338);
      if (summary == null) {
        break missingId;
      }

      id = 2131364377;
      TextView count = ViewBindings.findChildViewById(rootView, 2131364377);
      if (count == null) {
        break missingId;
      }

      id = 2131364457;
      View divider = ViewBindings.findChildViewById(rootView, 2131364457);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemGarbageSelectViewBinding((LinearLayout) rootView, container, icon, thumbnail,
          title, summary, count, divider);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
