/*
 * Inflates a ConstraintLayout tab with a text view and a divider view. The static inflate method
 * looks up the text view and then the divider, and throws with the resource name of the first one
 * missing. The constructor stores each view under two names, so both names reach one object.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDramaTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDivider;

  /* The tab's text and line under the names the drama tabs read them by. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public ItemDramaTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewDivider = viewDivider;
    // titleText and divider are the same objects as textView and viewDivider. Hiding divider
    // therefore hides viewDivider as well.
    this.titleText = textView;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // If the text view is missing, the block is left with id 2131364174, and the divider lookup
      // with 2131364469 never runs.
      id = 2131364174;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364469;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ItemDramaTabBinding((ConstraintLayout) root, textView, viewDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
