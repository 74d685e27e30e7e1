/*
 * Inflates a dialog layout with a ConstraintLayout root and three required text views, and returns
 * them as a binding whose getRoot is that root. inflate checks the three IDs in order and throws a
 * NullPointerException naming the first absent one, while the constructor only stores references.
 * The same three IDs appear in DialogUpdateBinding as textView1, textView3 and textView4, so one
 * ID carries a different field number in each binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogUpdateFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogUpdateFullBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static DialogUpdateFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens by hand so the returned view
    // is the layout root. A true attachToParent with a null parent throws at addView.
    View view = inflater.inflate(2131558880, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131364211);
    if (textView1 == null) {
      String resourceName = view.getResources().getResourceName(2131364211);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      // This ID is bound as textView2 here but as textView3 in DialogUpdateBinding; check the ID,
      // not the field name, when moving code between the two.
      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364396);
      if (textView2 == null) {
        String resourceName = view.getResources().getResourceName(2131364396);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364402);
        if (textView3 == null) {
          String resourceName = view.getResources().getResourceName(2131364402);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          // A root element that is not a ConstraintLayout throws a ClassCastException here instead
          // of the missing-view error.
          return new DialogUpdateFullBinding((ConstraintLayout)view, textView1, textView2, textView3);
        }
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
