/*
 * Inflates a layout whose root must be a LinearLayout, verifies three child ids, and keeps all
 * three views plus the root in a binding. The three-argument inflate does the work; the
 * one-argument overload passes no parent and does not attach. A missing id ends construction with
 * an exception naming that id's resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Five final fields set once by the constructor; rootView and contentLayout refer to the same
 * inflated root.
 */
public final class DialogReqFloatPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View dividerView;

  /**
   * The first parameter is the divider, not the root, so argument order differs from the field
   * order; passing the root first would not compile, but mixing the two LinearLayout arguments
   * would.
   */
  public DialogReqFloatPermissionBinding(@NonNull View dividerView,
      @NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558871, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before missing views are checked.
      LinearLayout contentLayout = (LinearLayout) root;

      id = 2131364189;
      // Each lookup searches the root's descendants and returns null when the id is absent; the
      // first null ends the search.
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364206;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364456;
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogReqFloatPermissionBinding(dividerView, contentLayout, contentLayout,
          titleText, messageText);
    }
    // Example: if the first lookup succeeds but the second returns null, id holds that second id
    // and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
