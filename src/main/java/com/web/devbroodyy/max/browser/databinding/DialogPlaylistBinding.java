/*
 * Inflates one layout and checks that nine child ids resolve to views, keeping five of them plus
 * the root as typed fields. The three-argument inflate does all the work in a fixed order:
 * inflate, optionally attach, cast the root, then look up each id in turn. The one-argument
 * overload only delegates with no parent. The first lookup that returns null ends the search and
 * throws an exception naming that id's resource, so a binding is returned only when every required
 * view exists.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every field is final and set once in the constructor, so each inflated view tree needs its own
 * binding instance.
 */
public final class DialogPlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView playlistRecyclerView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View footerDivider;

  public DialogPlaylistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView playlistRecyclerView, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView countText,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.playlistRecyclerView = playlistRecyclerView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.countText = countText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated root, which is the view a caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(2131558865, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException. Attaching happens before the lookups, so the root is already in the
    // parent if a later lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root element is not a LinearLayoutCompat, before
      // any child lookup runs.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;

      id = 2131363153;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // each null jumps straight to the exception below.
      AppCompatImageView dialogCloseButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = 2131363340;
      LinearLayoutCompat dialogHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = 2131363423;
      RelativeLayout dialogHeaderLlyt = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (dialogHeaderLlyt == null) {
        break missingId;
      }

      id = 2131363882;
      RecyclerView playlistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (playlistRecyclerView == null) {
        break missingId;
      }

      id = 2131363961;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131364219;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364228;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364306;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364456;
      View footerDivider = ViewBindings.findChildViewById(root, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups above returned a view.
      return new DialogPlaylistBinding(rootLayout, playlistRecyclerView, contentFrame, titleText,
          countText, footerDivider);
    }
    // Example: if the close button and header are found but the third lookup returns null, id
    // still holds that third id here, so the message names it; the remaining ids are never
    // checked, so only the first missing view is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
