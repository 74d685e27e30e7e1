/*
 * Binds a site tile: a RelativeLayout root with an image container, a site image, a name text and
 * a source text. Three of these children are also published under a second field name, and each
 * alias points at the same object as its original. inflate checks the four child ids in order. It
 * either builds the binding or throws with the resource name of the first one missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDownloadSiteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final TextView nameFile;

  @NonNull
  public final ShapeableImageView siteImage;

  @NonNull
  public final TextView sourceSite;

  /* The site tile's views under the names the download guide reads them by. */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView siteIcon;

  @NonNull
  public final TextView urlText;

  /**
   * The parameter order puts siteImage before nameFile, and inflate passes them in that order.
   * nameText, siteIcon and urlText receive the same objects as nameFile, siteImage and sourceSite.
   */
  public ItemDownloadSiteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerImage, @NonNull ShapeableImageView siteImage,
      @NonNull TextView nameFile, @NonNull TextView sourceSite) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.siteImage = siteImage;
    this.nameFile = nameFile;
    this.sourceSite = sourceSite;
    this.nameText = nameFile;
    this.siteIcon = siteImage;
    this.urlText = sourceSite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching on request follows and requires a non-null
    // parent.
    View root = inflater.inflate(2131558914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362814;
      // A FrameLayout is required here; any other class at this id fails the cast.
      FrameLayout containerImage = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (containerImage == null) {
        break missingId;
      }

      id = 2131363174;
      ShapeableImageView siteImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (siteImage == null) {
        break missingId;
      }

      id = 2131364235;
      TextView nameFile = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameFile == null) {
        break missingId;
      }

      id = 2131364377;
      TextView sourceSite = (TextView) ViewBindings.findChildViewById(root, id);
      if (sourceSite == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast requires a RelativeLayout at the
      // top of the layout.
      return new ItemDownloadSiteBinding((RelativeLayout) root, containerImage, siteImage,
          nameFile, sourceSite);
    }
    // id still holds the value whose lookup returned null, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
