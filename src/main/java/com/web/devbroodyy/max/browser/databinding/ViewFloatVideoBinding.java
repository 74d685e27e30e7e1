/*
 * Inflates the view_float_video layout, whose FrameLayout root holds a media3 PlayerView, two
 * ConstraintLayouts, image controls, a ProgressBar, TextViews and a mask View. Each inflate call
 * looks up 15 ids in a fixed order and keeps 11 of the found views as final fields alongside the
 * root. It throws with the resource name of the first view it cannot find. Callers read the fields
 * after inflate and use getRoot to place the tree.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewFloatVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayBottom;

  @NonNull
  public final ConstraintLayout clPlayTop;

  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final AppCompatImageView idCompact;

  @NonNull
  public final AppCompatImageView idNext;

  @NonNull
  public final AppCompatImageView idPlayPause;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, because inflate looks it up without a cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final TextView videoTitle;

  /**
   * The media3 player surface. This class attaches no player to it.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Only assigns. The non-null guarantee comes from inflate, which calls this only after all
   * lookups succeed.
   */
  public ViewFloatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPlayBottom, @NonNull ConstraintLayout clPlayTop,
      @NonNull FrameLayout flMediaContainer, @NonNull FrameLayout flPlayerContainer,
      @NonNull AppCompatImageView idCompact, @NonNull AppCompatImageView idNext,
      @NonNull AppCompatImageView idPlayPause, @NonNull ProgressBar progressBar,
      @NonNull View viewMask, @NonNull TextView videoTitle, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.clPlayBottom = clPlayBottom;
    this.clPlayTop = clPlayTop;
    this.flMediaContainer = flMediaContainer;
    this.flPlayerContainer = flPlayerContainer;
    this.idCompact = idCompact;
    this.idNext = idNext;
    this.idPlayPause = idPlayPause;
    this.progressBar = progressBar;
    this.viewMask = viewMask;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes get no
    // container to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by hand right after, before any
    // child is checked.
    View root = inflater.inflate(R.layout.view_float_video, parent, false);
    // parent must be non-null when attachToParent is true. If a later check throws, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before every lookup, so breaking out of the labelled block leaves it naming the
    // first view that was not found.
    int id;
    missingId: {
      id = 2131362559;
      ConstraintLayout clPlayBottom =
          (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362559);
      if (clPlayBottom == null) {
        break missingId;
      }

      id = 2131362563;
      ConstraintLayout clPlayTop = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362563);
      if (clPlayTop == null) {
        break missingId;
      }

      id = 2131362570;
      FrameLayout flMediaContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362570);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = 2131362828;
      FrameLayout flPlayerContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362828);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = 2131363138;
      AppCompatImageView idCompact =
          (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363138);
      if (idCompact == null) {
        break missingId;
      }

      // Presence-only check. This ShapeableImageView is required by the layout but not stored.
      id = 2131363144;
      if ((ShapeableImageView) ViewBindings.findChildViewById(root, 2131363144) == null) {
        break missingId;
      }

      id = 2131363204;
      AppCompatImageView idNext = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363204);
      if (idNext == null) {
        break missingId;
      }

      id = 2131363217;
      AppCompatImageView idPlayPause =
          (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363217);
      if (idPlayPause == null) {
        break missingId;
      }

      // This AppCompatImageView and the LinearLayout after it are likewise required but not kept.
      id = 2131363220;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363220) == null) {
        break missingId;
      }

      id = 2131363384;
      if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363384) == null) {
        break missingId;
      }

      id = 2131363437;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131363437);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364045;
      // Fetched as a plain View with no cast, so any view type carrying this id satisfies the
      // check.
      View viewMask = ViewBindings.findChildViewById(root, 2131364045);
      if (viewMask == null) {
        break missingId;
      }

      // This TextView is required but not kept. The videoTitle field comes from the next id.
      id = 2131364278;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364278) == null) {
        break missingId;
      }

      id = 2131364279;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(root, 2131364279);
      if (videoTitle == null) {
        break missingId;
      }

      id = 2131364467;
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(root, 2131364467);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all 15 lookups found a view. The cast requires the layout's root
      // element to be a FrameLayout.
      return new ViewFloatVideoBinding((FrameLayout) root, clPlayBottom, clPlayTop,
          flMediaContainer, flPlayerContainer, idCompact, idNext, idPlayPause, progressBar, viewMask,
          videoTitle, videoView);
    }
    // For example, if the PlayerView is missing, the 14 earlier checks pass, id holds the
    // PlayerView's id, and the message shows its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
