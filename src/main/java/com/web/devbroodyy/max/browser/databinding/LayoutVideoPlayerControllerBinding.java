/*
 * Wraps an inflated video-player controller layout and holds typed references to its root
 * RelativeLayout and nine child views. Both inflate overloads build the view tree from a fixed
 * layout resource and pass it to bind. bind looks up each child by resource ID in a fixed order,
 * then either constructs the binding or throws a NullPointerException naming the first ID it could
 * not find. All fields are final and set once in the constructor, so a binding always reflects the
 * single view tree it was built from.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.DefaultTimeBar;

public final class LayoutVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatImageView exoFfwd2;

  @NonNull
  public final AppCompatImageView exoPlayLock;

  @NonNull
  public final AppCompatImageView exoPlayOrientation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatImageView exoPlayPause;

  @NonNull
  public final AppCompatImageView exoRew2;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Arguments are matched by position, and bind passes them in this parameter order. The
   * assignments below run in a different order and pair each parameter with its field by name, so
   * adding a view means changing the signature, the assignments and the call in bind together.
   */
  public LayoutVideoPlayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView exoDuration, @NonNull AppCompatImageView exoFfwd2,
      @NonNull AppCompatImageView exoPlayLock, @NonNull AppCompatImageView exoPlayOrientation,
      @NonNull AppCompatImageView exoPlayPause, @NonNull AppCompatTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull AppCompatImageView exoRew2,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd2 = exoFfwd2;
    this.exoPlayLock = exoPlayLock;
    this.exoPlayOrientation = exoPlayOrientation;
    this.overlayView = overlayView;
    this.exoPlayPause = exoPlayPause;
    this.exoRew2 = exoRew2;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToRoot false even when a parent is supplied. The parent still
    // provides layout parameters, and the returned view is the layout's own root rather than the
    // parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(2131559008, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its root is a RelativeLayout that contains
   * all nine IDs.
   */
  public static LayoutVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this block. Leaving the block happens only through
    // a break, which means a lookup returned null and id still holds that lookup's value.
    missingId: {
      id = 2131362745;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362750;
      AppCompatImageView fullscreenButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = 2131362765;
      AppCompatImageView muteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = 2131362766;
      AppCompatImageView nextButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131362767;
      AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131362769;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362771;
      DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = 2131362775;
      AppCompatImageView previousButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // The cast runs only after eight lookups have succeeded. A root of another type that has
      // those children therefore fails here with ClassCastException, not with the missing-view
      // error.
      RelativeLayout layout = (RelativeLayout) rootView;
      id = 2131364474;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The views are mapped by position: the second lookup becomes exoFfwd2, the third
      // exoPlayLock, the fourth exoPlayOrientation, the fifth exoPlayPause, the sixth exoPosition,
      // the seventh exoProgress, the eighth exoRew2 and the ninth overlayView.
      return new LayoutVideoPlayerControllerBinding(layout, durationText,
          fullscreenButton, muteButton, nextButton, playButton, titleText, timeBar,
          previousButton, overlayView);
    }
    // For example, if the first four lookups succeed and the fifth returns null, id is 2131362767
    // here and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
