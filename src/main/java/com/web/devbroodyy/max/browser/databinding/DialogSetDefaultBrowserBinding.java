/*
 * Gives typed access to a layout with a ConstraintLayout root. Seventeen child IDs are checked for
 * presence, in a fixed order. Only three of those children are kept in fields, as two
 * AppCompatTextViews and a plain View. The root itself fills both rootView and contentLayout. Any
 * absent child makes inflate throw a NullPointerException naming its resource, and a complete set
 * yields the binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogSetDefaultBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Filled with the root view itself, so it and rootView are the same object when built by
   * inflate.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Takes five arguments but only four distinct views when called from inflate, since the root
   * fills two of them.
   */
  public DialogSetDefaultBrowserBinding(ConstraintLayout rootView,
      AppCompatTextView descriptionText, ConstraintLayout contentLayout,
      AppCompatTextView titleText, View dividerView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetDefaultBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so nothing is attached and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetDefaultBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558876, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131362472;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This and the next two ConstraintLayouts, four image views and seven TextViews are checked
      // for existence only; none of them is kept.
      id = 2131362513;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362514;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362515;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363114;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363115;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363116;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363271;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // Not a lookup, so id still holds the previous ID. A root that is not a ConstraintLayout
      // throws ClassCastException here, and only after the checks above have all passed.
      ConstraintLayout contentLayout = (ConstraintLayout) root;

      id = 2131364207;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364208;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364209;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364253;
      // titleText is cast to AppCompatTextView while its neighbours are cast to TextView; a plain
      // TextView under this ID would therefore throw ClassCastException.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364377;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364378;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364379;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364380;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364456;
      // dividerView is read as a plain View without a cast, so any class with this ID satisfies
      // it.
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is passed for both the rootView and contentLayout parameters.
      return new DialogSetDefaultBrowserBinding(contentLayout, descriptionText,
          contentLayout, titleText, dividerView);
    }
    // id names whichever check failed last; getResourceName turns it into the text appended to the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
