/*
 * Inflates a ConstraintLayout row with one text view and one divider view, and holds both in final
 * fields. The static inflate method looks up the text view first and then the divider. It returns
 * a holder only when both are present; otherwise it throws with the resource name of the first ID
 * that was not found.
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

public final class ItemDramaEpisodeCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDivider;

  public ItemDramaEpisodeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaEpisodeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaEpisodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here, and attaching is done separately, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The order of lookups decides which ID is reported. If both children were missing, id would
    // still be 2131364174 at the break, because the divider lookup is never reached.
    missingId: {
      id = 2131364174;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364440;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemDramaEpisodeCategoryBinding((ConstraintLayout) root, textView,
          viewDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
