/*
 * Inflates a layout, verifies four required child ids, and stores all four views plus the root in
 * a binding. The three-argument inflate does the work; the one-argument overload delegates with no
 * parent and no attach. The first missing id throws an exception naming that id's resource, so no
 * partly built binding escapes.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Six final fields set once by the constructor; rootView and contentLayout both end up pointing at
 * the same inflated root.
 */
public final class DialogReqCameraPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View dividerView;

  public DialogReqCameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull TextView messageText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558870, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException; attaching happens before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = 2131362472;
      // findChildViewById searches the root's descendants and returns null for an absent id, which
      // jumps to the exception.
      Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a missing first view is reported before a
      // wrong root type would throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) root;

      id = 2131363174;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364206;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364456;
      // No cast here, so any view type carrying this id satisfies the check.
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout.
      return new DialogReqCameraPermissionBinding(contentLayout, actionButton,
          contentLayout, iconImage, messageText, dividerView);
    }
    // Example: if the first two lookups succeed and the third returns null, id holds that third id
    // and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
