/*
 * Gives typed access to a layout with a LinearLayout root that holds a ScaleRatingBar, an
 * AppCompatEditText, a Button, two ConstraintLayouts and several text views. The inflate overloads
 * inflate the layout and check twelve child IDs in a fixed order. Eleven of those views are kept
 * in fields and one is only required to exist. The first absent child stops the checks and raises
 * a NullPointerException that names its resource. Callers use the public fields to read and wire
 * the views and getRoot to display them.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and several parameters share the type
   * TextView. A call that swaps, for example, hintText and scoreText still compiles but binds the
   * wrong views, so inflate's argument order must follow this list.
   */
  public DialogScoreBinding(LinearLayout rootView, Button submitButton,
      ConstraintLayout ratingLayout, ConstraintLayout commentLayout,
      AppCompatEditText commentInput, AppCompatImageView closeIcon,
      ScaleRatingBar ratingBar, TextView descriptionText, TextView hintText,
      TextView scoreText, TextView titleText, View dividerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.ratingLayout = ratingLayout;
    this.commentLayout = commentLayout;
    this.commentInput = commentInput;
    this.closeIcon = closeIcon;
    this.ratingBar = ratingBar;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so addView in the other overload is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so that it
    // runs only when attachToParent is true, and a null parent with true throws at addView.
    View root = inflater.inflate(2131558874, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A null result breaks out of the labeled block with id still set, which is what lets the
      // error message name the missing child.
      id = 2131362427;
      Button submitButton = (Button) ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362532;
      ConstraintLayout ratingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = 2131362565;
      ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = 2131362713;
      AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
      if (commentInput == null) {
        break missingId;
      }

      id = 2131363212;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131363822;
      // The cast runs before the null check, so a view of a class other than ScaleRatingBar under
      // this ID throws ClassCastException instead of the missing-view error.
      ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(root, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131364168;
      // This TextView must exist, but its reference is dropped; no field or constructor argument
      // carries it.
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364218;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364327;
      TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364328;
      // scoreText and hintText are both TextViews, so only their IDs tell them apart; changing
      // either ID swaps what the fields point to, with no compile error.
      TextView scoreText = (TextView) ViewBindings.findChildViewById(root, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131364377;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364456;
      // dividerView is taken as a plain View with no cast, so a child of any class carrying this
      // ID is accepted.
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of the wrong
      // class fails with ClassCastException and not with the missing-view message.
      return new DialogScoreBinding((LinearLayout) root, submitButton, ratingLayout,
          commentLayout, commentInput, closeIcon, ratingBar, descriptionText, hintText,
          scoreText, titleText, dividerView);
    }
    // getResourceName turns the failing ID from the last assignment into its resource name; the
    // exception then carries that name after the fixed prefix.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
