/*
 * Inflates a layout whose root must be a LinearLayout, verifies five child ids, and stores four of
 * those views plus the root in a binding. All work happens in the three-argument inflate; the
 * one-argument overload passes no parent and does not attach. The first missing id raises an
 * exception naming that id's resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The same inflated root object is stored in both rootView and contentLayout, so changes through
 * either field affect one view.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final LinearLayout contentLayout;

  public DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull EditText nameInput,
      @NonNull AppCompatImageView clearIcon, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.nameInput = nameInput;
    this.clearIcon = clearIcon;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558868, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared before the labeled block so the failing id is still available after a break.
    int id;
    missingId: {
      id = 2131362420;
      // Each lookup searches the root's descendants and returns null for an absent id, which jumps
      // to the exception below.
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362427;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362730;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131363136;
      AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The root is cast only after four lookups, so a missing earlier view is reported before a
      // root of the wrong type would throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) root;

      id = 2131364193;
      TextView titleTextEditText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTextEditText == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout.
      return new DialogRenameBinding(contentLayout, titleText, messageText, nameInput,
          clearIcon, contentLayout);
    }
    // Example: if the first three views exist but the fourth lookup returns null, id holds that
    // fourth id and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
