/*
 * Binds the start screen's layout, exposing the ConstraintLayout root, a logo image view, a
 * progress bar and two text views. inflate casts the root first, then looks up four ids under it
 * in order. It throws a NullPointerException naming the first id that is absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this field, and there is no separate rootView field in this
   * class.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the views as given with no null checks; inflate supplies them in this parameter order.
   */
  public ActivityStartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView logoView, @NonNull ProgressBar progressbar,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.logoView = logoView;
    this.progressbar = progressbar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching is done by hand below, and that path requires parent to be
    // non-null.
    View rootView = inflater.inflate(2131558461, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leads to the error lines below; finishing every lookup returns from inside the
    // block.
    missingId: {
      // Cast before any lookup, unlike most sibling bindings, so a root of another type throws
      // ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363271;
      AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363271);
      if (logoView == null) {
        break missingId;
      }

      id = 2131363805;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363805);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364261;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364261);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131364312;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364312);
      if (titleView == null) {
        break missingId;
      }

      // The arguments match the constructor's order; progressBar is stored in the progressbar
      // field.
      return new ActivityStartBinding(rootLayout, logoView, progressBar, subtitleView, titleView);
    }
    // The id of the failed lookup is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
