/*
 * Binds a pager page layout: a RelativeLayout root with one required image. inflate inflates the
 * layout and attaches it to parent only when asked. It then looks the image up by id and either
 * returns the binding or throws with that id's resource name.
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

public final class ItemDownloadGuidePagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView guideImage;

  public ItemDownloadGuidePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView guideImage) {
    this.rootView = rootView;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadGuidePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadGuidePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params without adding
    // it. A true attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(2131558911, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131363184;
      // This is the only child checked. The cast requires an AppCompatImageView, or a subclass, at
      // this id.
      AppCompatImageView guideImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (guideImage == null) {
        break missingId;
      }

      // The root cast requires the page layout's top element to be a RelativeLayout.
      return new ItemDownloadGuidePagerBinding((RelativeLayout) root, guideImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
