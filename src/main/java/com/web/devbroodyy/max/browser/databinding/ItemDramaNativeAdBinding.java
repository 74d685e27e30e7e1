/*
 * Inflates a CardView row containing one FrameLayout that serves as a container for ad content.
 * The static inflate method looks up that one child. It throws with the child's resource name if
 * the child is absent, and otherwise returns a holder exposing the container under two field
 * names.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDramaNativeAdBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout frameLayoutAdContainer;

  /* The ad container under the name the drama list reads it by. */
  @NonNull
  public final FrameLayout flAd;

  public ItemDramaNativeAdBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameLayoutAdContainer) {
    this.rootView = rootView;
    this.frameLayoutAdContainer = frameLayoutAdContainer;
    // Both fields hold the same FrameLayout, so views added through flAd appear in
    // frameLayoutAdContainer as well.
    this.flAd = frameLayoutAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // With only one lookup, a missing view always reports 2131362811's resource name.
      id = 2131362811;
      FrameLayout frameLayoutAdContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frameLayoutAdContainer == null) {
        break missingId;
      }

      // The root is cast to CardView after the container is found, so a root of another type fails
      // here with ClassCastException.
      return new ItemDramaNativeAdBinding((CardView) root, frameLayoutAdContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
