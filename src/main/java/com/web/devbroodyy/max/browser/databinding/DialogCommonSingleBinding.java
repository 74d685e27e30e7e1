/*
 * Inflates the dialog_common_single layout, a ConstraintLayout root with one button and two text
 * views, and exposes them as typed fields. The static inflate overloads both end in the
 * three-argument form, which looks up each child by ID. A missing child raises an exception naming
 * that ID instead of returning a partial binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class DialogCommonSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogCommonSingleBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is cast to ConstraintLayout when the binding is built, so the layout's top element
    // must be that type or a ClassCastException follows.
    View root = inflater.inflate(R.layout.dialog_common_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // The single button is found under the secondButton ID, the same ID the two-button dialogs
      // use for their second button.
      id = R.id.secondButton;
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // messageText is read from the contentText view.
      id = R.id.contentText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogCommonSingleBinding((ConstraintLayout) root, button, titleText,
          messageText);
    }
    // The lookups run in a fixed order, so when several children are missing only the first is
    // reported. For example, with no title and no content view, the message names titleText.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
