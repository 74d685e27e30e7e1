/*
 * Inflates a layout, checks five child ids in a fixed order, and keeps four of those views plus
 * the root in a binding. The three-argument inflate does the work; the one-argument overload
 * delegates with no parent and no attach. The first missing id throws an exception naming that
 * id's resource.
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
 * Six final fields set once by the constructor; rootView and contentLayout end up pointing at the
 * same inflated root.
 */
public final class DialogReqMicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerView;

  /**
   * The parameter order (divider, root, content layout, then three text views) differs from the
   * field order; three TextView parameters in a row means a swap still compiles and binds the
   * wrong views.
   */
  public DialogReqMicBinding(@NonNull View dividerView, @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558872, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = 2131362472;
      // findChildViewById searches the root's descendants and returns null for an absent id, which
      // jumps to the exception.
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing first view is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) root;

      id = 2131364206;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364253;
      TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView submitText = (TextView) ViewBindings.findChildViewById(root, id);
      if (submitText == null) {
        break missingId;
      }

      id = 2131364456;
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is passed as both the root and the content layout, after the divider
      // argument.
      return new DialogReqMicBinding(dividerView, contentLayout, contentLayout, titleText,
          messageText, hintText);
    }
    // Example: if the first three lookups succeed and the fourth returns null, id holds that
    // fourth id and the message names it; the last id is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
