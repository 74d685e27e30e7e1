/*
 * Binds the item_news_more row. It inflates the layout, finds its icon, text and divider by ID,
 * and returns them with the ConstraintLayout root in public final fields. Lookups run in order,
 * and the first missing ID ends inflation with a NullPointerException naming that resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class ItemNewsMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView moreText;

  /**
   * The parameter order (icon, text, divider) differs from the field order; inflate passes the
   * views in this order.
   */
  public ItemNewsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TextView moreText, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_news_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // On a break, id still holds the ID of the view that was not found, and that is the ID the
    // error reports.
    missingId: {
      id = 2131363254;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364193;
      TextView moreText = (TextView) ViewBindings.findChildViewById(root, id);
      if (moreText == null) {
        break missingId;
      }

      id = 2131364441;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new ItemNewsMoreBinding((ConstraintLayout) root, iconImage, moreText, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
