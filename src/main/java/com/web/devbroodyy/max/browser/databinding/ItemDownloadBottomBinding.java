/*
 * Binds a row layout: a LinearLayout root holding an inner LinearLayout and an action text, the
 * text also exposed as tvHelp. inflate finds the inner layout first and the text second. It builds
 * the binding only when both exist, and otherwise throws with the missing id's resource name.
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

public final class ItemDownloadBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout contentLayout;

  /* The row's text under the name the download list reads it by. */
  @NonNull
  public final TextView tvHelp;

  /**
   * tvHelp is set to the same object as actionText, so both names refer to one view.
   */
  public ItemDownloadBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.tvHelp = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; attaching is done by hand right after and needs a
    // non-null parent.
    View root = inflater.inflate(2131558910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131363340;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364236;
      TextView actionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other class
      // fails with a ClassCastException.
      return new ItemDownloadBottomBinding((LinearLayout) root, contentLayout, actionText);
    }
    // id still holds the value that was not found, so the thrown message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
