/*
 * Binds one download list row: a ConstraintLayout root holding three FrameLayout containers,
 * several image views, a circular progress view, a Lottie animation, four texts and a spacer view.
 * inflate walks fifteen child ids in a fixed order and casts each lookup to its expected class.
 * The first missing id ends the walk and becomes the exception message, so either every field is
 * set or no binding exists. The constructor's parameter order differs from the field declaration
 * order, with the three containers before addDownLoadImage. Positional calls must therefore follow
 * the constructor, not the field list.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.ui.base.widget.CircleProgress;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addDownLoadImage;

  @NonNull
  public final FrameLayout containerButton;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final ShapeableImageView fileIcon;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final AppCompatImageView imageStatus;

  @NonNull
  public final CircleProgress myProgress;

  /**
   * The cast in inflate requires a LottieAnimationView, or a subclass, at this view's id.
   */
  @NonNull
  public final LottieAnimationView myprogressLotti;

  @NonNull
  public final TextView nameFile;

  @NonNull
  public final TextView sourceFile;

  @NonNull
  public final TextView sourceSize;

  @NonNull
  public final TextView status;

  /**
   * Held as a plain View, so any widget class at its id is accepted.
   */
  @NonNull
  public final View statusSpace;

  /**
   * This constructor only assigns fields. The presence and type checks are done by inflate before
   * it is called.
   */
  public ItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerButton, @NonNull FrameLayout containerImage,
      @NonNull FrameLayout containerItem, @NonNull AppCompatImageView addDownLoadImage,
      @NonNull ShapeableImageView fileIcon, @NonNull AppCompatImageView guideImage,
      @NonNull AppCompatImageView imageStatus,
      @NonNull CircleProgress myProgress, @NonNull LottieAnimationView myprogressLotti,
      @NonNull TextView nameFile, @NonNull TextView sourceFile, @NonNull TextView sourceSize,
      @NonNull TextView status, @NonNull View statusSpace) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.containerImage = containerImage;
    this.containerItem = containerItem;
    this.addDownLoadImage = addDownLoadImage;
    this.fileIcon = fileIcon;
    this.guideImage = guideImage;
    this.imageStatus = imageStatus;
    this.myProgress = myProgress;
    this.myprogressLotti = myprogressLotti;
    this.nameFile = nameFile;
    this.sourceFile = sourceFile;
    this.sourceSize = sourceSize;
    this.status = status;
    this.statusSpace = statusSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(2131558909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362821;
      FrameLayout containerButton = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerButton == null) {
        break missingId;
      }

      id = 2131362826;
      FrameLayout containerImage = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerImage == null) {
        break missingId;
      }

      id = 2131362829;
      FrameLayout containerItem = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerItem == null) {
        break missingId;
      }

      id = 2131363148;
      AppCompatImageView addDownLoadImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (addDownLoadImage == null) {
        break missingId;
      }

      id = 2131363174;
      ShapeableImageView fileIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = 2131363213;
      // guideImage is looked up before imageStatus. Reordering the lookups changes which id is
      // reported when several are missing, but not the result when all of them exist.
      AppCompatImageView guideImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (guideImage == null) {
        break missingId;
      }

      id = 2131363228;
      AppCompatImageView imageStatus = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = 2131363388;
      // Inflation fails unless a LinearLayout exists at this id.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363798;
      CircleProgress myProgress = (CircleProgress) ViewBindings.findChildViewById(root, id);
      if (myProgress == null) {
        break missingId;
      }

      id = 2131363799;
      LottieAnimationView myprogressLotti = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (myprogressLotti == null) {
        break missingId;
      }

      id = 2131364216;
      TextView nameFile = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameFile == null) {
        break missingId;
      }

      id = 2131364338;
      TextView sourceFile = (TextView) ViewBindings.findChildViewById(root, id);
      if (sourceFile == null) {
        break missingId;
      }

      id = 2131364347;
      TextView sourceSize = (TextView) ViewBindings.findChildViewById(root, id);
      if (sourceSize == null) {
        break missingId;
      }

      id = 2131364377;
      TextView status = (TextView) ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = 2131364437;
      View statusSpace = ViewBindings.findChildViewById(root, id);
      if (statusSpace == null) {
        break missingId;
      }

      // The argument order follows the constructor: root, the three containers, then the images,
      // the two progress views, the texts and the spacer.
      return new ItemDownloadBinding((ConstraintLayout) root, containerButton, containerImage,
          containerItem, addDownLoadImage, fileIcon, guideImage, imageStatus,
          myProgress, myprogressLotti, nameFile, sourceFile, sourceSize, status, statusSpace);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
