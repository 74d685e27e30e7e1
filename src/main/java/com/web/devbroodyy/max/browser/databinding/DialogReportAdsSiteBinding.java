/*
 * Inflates a layout, checks that five child ids are present, and keeps the root plus two text
 * views in a binding. The three-argument inflate does all of this; the one-argument overload
 * passes no parent and does not attach. A missing id stops construction with an exception that
 * names the id's resource.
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
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Three final fields set once in the constructor; nothing here changes them afterwards.
 */
public final class DialogReportAdsSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView messageText;

  public DialogReportAdsSiteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAdsSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAdsSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; a non-null parent only
    // provides layout parameters.
    View root = inflater.inflate(2131558869, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Kept outside the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = 2131362427;
      // Each lookup searches the root's descendants and returns null for an absent id; the first
      // null ends the search.
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363174;
      AppCompatImageView warningIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = 2131364206;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = 2131364209;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView reportText = (TextView) ViewBindings.findChildViewById(root, id);
      if (reportText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all five lookups pass.
      return new DialogReportAdsSiteBinding((LinearLayout) root, titleText, messageText);
    }
    // Example: if the first two views exist but the third lookup returns null, id holds that third
    // id and the message names it; the remaining two are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
