/*
 * Inflates the dialog_download_success layout and binds its ConstraintLayout root to a close
 * button, two frames, a Lottie animation, a progress bar, two text lines and a divider. The
 * three-argument inflate looks up nine children in a fixed order, stops at the first absent one
 * and throws with its name. Otherwise it passes eight of them to the constructor. The constructor
 * fills ten fields, because the title view is stored under two names.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;

public final class DialogDownloadSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /* The file name line under the name the title observer reads it by. */
  @NonNull
  public final TextView tvFileName;

  /**
   * Parameter order (close, left, right, animation, progress, title, message, divider) differs
   * from the field order, so positional arguments must follow this list.
   */
  public DialogDownloadSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull LottieAnimationView animationView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leftFrame = leftFrame;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.rightFrame = rightFrame;
    this.divider = divider;
    this.messageText = messageText;
    this.titleText = titleText;
    // tvFileName and titleText refer to the same TextView. Text set through one appears through
    // the other.
    this.tvFileName = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_download_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = (Button) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (rightFrame == null) {
        break missingId;
      }

      // The splitLayout child must exist for inflation to succeed, but it is not passed to the
      // binding.
      id = R.id.splitLayout;
      LinearLayout splitLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (splitLayout == null) {
        break missingId;
      }

      // The animation and progress views are stored as animationView and progressBar. They are
      // read from the successAnimation and download_progress IDs.
      id = R.id.successAnimation;
      LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      // The divider is looked up without a cast, so any view type under verticalDivider is
      // accepted.
      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(root, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new DialogDownloadSuccessBinding((ConstraintLayout) root, closeButton, leftFrame,
          rightFrame, successAnimation, downloadProgress, titleText, messageText, verticalDivider);
    }
    // Reached only when a lookup breaks out, with id naming that child. A root already added to
    // parent is not removed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
