/*
 * Binds one bookmark row. inflate inflates the layout, checks child ids in a fixed order, and
 * exposes the found views as typed fields next to the ConstraintLayout root. The first id that
 * cannot be found stops the checks and becomes the resource name in the thrown exception, so a
 * partly filled binding is never returned. Each lookup is cast to its expected class, so a layout
 * with a different view class at one of these ids fails with a ClassCastException instead.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView faviconSite;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final RandomImageView imgSite;

  @NonNull
  public final TextView nameSite;

  @NonNull
  public final View separateLine;

  /**
   * This constructor only assigns fields and checks nothing. Direct callers must pass the matching
   * children of rootView themselves.
   */
  public ItemBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView faviconSite, @NonNull AppCompatImageView secondImage,
      @NonNull RandomImageView imgSite, @NonNull TextView nameSite,
      @NonNull View separateLine) {
    this.rootView = rootView;
    this.faviconSite = faviconSite;
    this.secondImage = secondImage;
    this.imgSite = imgSite;
    this.nameSite = nameSite;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the root gets layout params from parent. Attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(2131558906, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362535;
      // This is the first id checked. Inflation fails unless this ConstraintLayout is present, and
      // if it is missing its id is reported before any later one.
      ConstraintLayout contentSite = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (contentSite == null) {
        break missingId;
      }

      id = 2131363133;
      AppCompatImageView faviconSite = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (faviconSite == null) {
        break missingId;
      }

      id = 2131363213;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363254;
      RandomImageView imgSite = (RandomImageView) ViewBindings.findChildViewById(root, id);
      if (imgSite == null) {
        break missingId;
      }

      id = 2131364193;
      TextView nameSite = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameSite == null) {
        break missingId;
      }

      id = 2131364441;
      View separateLine = ViewBindings.findChildViewById(root, id);
      if (separateLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemBookmarkBinding((ConstraintLayout) root, faviconSite, secondImage,
          imgSite, nameSite, separateLine);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that view.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
