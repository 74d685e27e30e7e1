/*
 * Inflates a short wait dialog with a ConstraintLayout root and requires an image view, a progress
 * bar and a text view, in that order. Only the progress bar is kept in the binding. A missing
 * child ends inflate with a NullPointerException naming its ID, and getRoot returns the root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogWaitShortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public DialogWaitShortBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogWaitShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is manual; when attachToParent is
    // true the parent must be non-null.
    View view = inflater.inflate(2131558884, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    // The image view is checked for presence only. A view at this ID that is not an
    // AppCompatImageView fails the cast with a ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363174);
    if (imageView == null) {
      String resourceName = view.getResources().getResourceName(2131363174);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363784);
      if (progressBar == null) {
        String resourceName = view.getResources().getResourceName(2131363784);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        // Like the image view, this text view must exist but is not kept, so callers must find it
        // from getRoot themselves.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364193);
        if (textView == null) {
          String resourceName = view.getResources().getResourceName(2131364193);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          // Only progressBar is passed on. The root must be a ConstraintLayout or the cast throws.
          return new DialogWaitShortBinding((ConstraintLayout)view, progressBar);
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
