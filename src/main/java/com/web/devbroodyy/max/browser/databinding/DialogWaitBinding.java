/*
 * Inflates a wait dialog with a RelativeLayout root and one required text view, and throws a
 * NullPointerException naming the ID if that view is missing. getRoot returns the root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  public DialogWaitBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is done manually. A true
    // attachToParent needs a non-null parent.
    View view = inflater.inflate(2131558882, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364193);
    if (textView == null) {
      String resourceName = view.getResources().getResourceName(2131364193);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      // A root element that is not a RelativeLayout fails this cast with a ClassCastException.
      return new DialogWaitBinding((RelativeLayout)view, textView);
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
