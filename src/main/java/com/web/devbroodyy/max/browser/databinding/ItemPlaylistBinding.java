/*
 * Binds the item_playlist row. It inflates the layout, requires nine child views by ID in a fixed
 * order, and exposes the FrameLayout root plus five of those children, with the Lottie animation
 * under two field names. A caller reaches the views through these fields after inflate returns.
 * The first ID not found stops the lookups and raises a NullPointerException naming that resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView titleText;

  /* The playing animation under the name the playlist row reads it by. */
  @NonNull
  public final LottieAnimationView lotPlaying;

  /**
   * The two AppCompatTextView parameters come last, in title then duration order; swapping them
   * compiles but swaps the texts shown.
   */
  public ItemPlaylistBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull ShapeableImageView coverImage, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView durationText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.overlay = overlay;
    this.titleText = titleText;
    // This aliases animationView: both fields refer to one LottieAnimationView, so starting or
    // stopping it through either affects the same view.
    this.lotPlaying = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step records id before searching, so on a break the message names the first absent
    // view; for example, with coverImage missing, only overlay has been found and coverImage's ID
    // is reported.
    missingId: {
      id = 2131362693;
      View overlay = ViewBindings.findChildViewById(root, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131363174;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363214;
      // playVideoImage, infoLayout, siteText and timeText must be present for inflation to
      // succeed, but they are not kept in fields.
      AppCompatImageView playVideoImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (playVideoImage == null) {
        break missingId;
      }

      id = 2131363315;
      LinearLayoutCompat infoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363443;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131364312;
      AppCompatTextView siteText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (siteText == null) {
        break missingId;
      }

      id = 2131364338;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364347;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364377;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new ItemPlaylistBinding((FrameLayout) root, overlay, coverImage, animationView,
          titleText, durationText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
