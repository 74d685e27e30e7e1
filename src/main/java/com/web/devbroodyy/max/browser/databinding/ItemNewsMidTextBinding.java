/*
 * Binds the item_news_mid_text row. It inflates the layout with the optional parent, requires
 * seven child views by ID in a fixed order, and exposes the ConstraintLayout root plus five of
 * those children as public final fields. The first ID not found stops the lookups and raises a
 * NullPointerException naming that resource, so no binding is built with a null field.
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

public final class ItemNewsMidTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The three TextView parameters sit side by side in title, subtitle, source order, which differs
   * from the field order; mixing them up compiles but shows text in the wrong view.
   */
  public ItemNewsMidTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView sourceText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.sourceText = sourceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMidTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMidTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_news_mid_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before every search, so a break leaves it on the first absent view; for example,
    // if contentLayout and iconImage are found but titleText is not, the message names titleText's
    // resource.
    missingId: {
      id = 2131362574;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363280;
      // iconImage and timeText must exist for inflation to succeed, but they are only checked and
      // not kept in fields.
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364265;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364275;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364340;
      TextView sourceText = (TextView) ViewBindings.findChildViewById(root, id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131364411;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364452;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemNewsMidTextBinding((ConstraintLayout) root, contentLayout, titleText,
          subtitleText, sourceText, divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
