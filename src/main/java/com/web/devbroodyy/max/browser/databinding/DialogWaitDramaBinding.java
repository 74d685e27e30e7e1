/*
 * Inflates a wait dialog with a ConstraintLayout root and checks four children in order: an
 * animation view, a progress bar and two text views. The binding keeps only the progress bar and
 * the two text views. The first missing ID ends inflate with a NullPointerException naming it, and
 * getRoot returns the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWaitDramaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogWaitDramaBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static DialogWaitDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is manual so the layout root is
    // returned. attachToParent true requires a non-null parent.
    View view = inflater.inflate(2131558883, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    // The animation view must exist but is not stored, so callers who need it have to find it from
    // getRoot themselves. DialogWaitShortBinding reads this same ID as an AppCompatImageView, so
    // the expected type depends on which layout is inflated.
    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131363174);
    if (animationView == null) {
      String resourceName = view.getResources().getResourceName(2131363174);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363784);
      if (progressBar == null) {
        String resourceName = view.getResources().getResourceName(2131363784);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        // This is the same ID that DialogWaitBinding binds as its only text view.
        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131364193);
        if (textView1 == null) {
          String resourceName = view.getResources().getResourceName(2131364193);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364324);
          if (textView2 == null) {
            String resourceName = view.getResources().getResourceName(2131364324);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          } else {
            // The cast requires the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            return new DialogWaitDramaBinding((ConstraintLayout)view, progressBar, textView1, textView2);
          }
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
