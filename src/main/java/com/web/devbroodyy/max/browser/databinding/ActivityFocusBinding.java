/*
 * Inflates a fixed layout with a ConstraintLayout root, checks for six AppCompatImageView controls
 * and a CameraX PreviewView, and returns them as public final fields. The root cast comes first,
 * right after the optional attach, before any child is looked up. After that, ids are checked in
 * order, and the first missing one is turned into a NullPointerException naming its resource. The
 * PreviewView is only held here; this code binds no camera to it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityFocusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView captureButton;

  /**
   * Declared second among the fields, but the constructor takes it last and inflate checks its id
   * last.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivFlashlight;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  /**
   * The flash and gallery lookups in inflate arrive right after closeButton and are stored in
   * ivFlashlight and ivPic; all six image parameters share a type, so their positions in the call
   * must match.
   */
  public ActivityFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView captureButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView ivFlashlight, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView settingsButton, @NonNull AppCompatImageView switchCameraButton,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.cameraPreview = cameraPreview;
    this.closeButton = closeButton;
    this.ivFlashlight = ivFlashlight;
    this.ivPic = ivPic;
    this.settingsButton = settingsButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; whether the root is added depends on the flag, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(2131558440, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast before any child lookup, so a top element that is not a ConstraintLayout
    // throws ClassCastException before any missing-view check, though after the optional attach.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // Each required child view is looked up in order; the first one missing is reported below.
    int id;
    // break jumps past the constructor to the error path, with id still naming the view just
    // sought.
    missingId: {
      id = 2131363138;
      AppCompatImageView captureButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (captureButton == null) {
        break missingId;
      }

      id = 2131363159;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363212;
      AppCompatImageView flashButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (flashButton == null) {
        break missingId;
      }

      id = 2131363226;
      AppCompatImageView galleryButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = 2131363243;
      AppCompatImageView settingsButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = 2131363244;
      AppCompatImageView switchCameraButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = 2131363796;
      // The cast needs the view under this id to be a PreviewView; being checked last, its absence
      // is reported only when all six image views were found.
      PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(root, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // Only reached when all seven children exist; rootLayout is the root cast before the checks.
      return new ActivityFocusBinding(rootLayout, captureButton, closeButton, flashButton,
          galleryButton, settingsButton, switchCameraButton, cameraPreview);
    }
    // An id missing from the app's resources would throw Resources.NotFoundException here rather
    // than the NullPointerException below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
