/*
 * Binds a header row: a LinearLayout root with a separator line and a header text, the text also
 * reachable as titleText. inflate looks up the separator before the text. It either builds the
 * binding or throws naming the first missing id.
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

public final class ItemDownloadHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fixedHeader;

  @NonNull
  public final View separateLine;

  /* The header text under the name the download guide reads it by. */
  @NonNull
  public final TextView titleText;

  /**
   * The separator is the first parameter and the root the second. titleText is assigned the
   * fixedHeader object itself, so both fields point at one TextView.
   */
  public ItemDownloadHeadBinding(@NonNull View separateLine,
      @NonNull LinearLayout rootView, @NonNull TextView fixedHeader) {
    this.rootView = rootView;
    this.fixedHeader = fixedHeader;
    this.separateLine = separateLine;
    this.titleText = fixedHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens next and only on request, needing a
    // non-null parent.
    View root = inflater.inflate(2131558912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362693;
      View separateLine = ViewBindings.findChildViewById(root, id);
      if (separateLine == null) {
        break missingId;
      }

      id = 2131364377;
      TextView fixedHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (fixedHeader == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: separator, root, text. The root cast
      // requires a LinearLayout at the top of the layout.
      return new ItemDownloadHeadBinding(separateLine, (LinearLayout) root, fixedHeader);
    }
    // id is the one whose lookup failed, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
