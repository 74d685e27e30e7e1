/*
 * Binds a search-input layout whose RelativeLayout root holds an EditText, five AppCompatImageView
 * buttons, three layout children and a hint TextView. There is no bind(View); inflate inflates the
 * resource and runs ten ID lookups in a fixed order, throwing on the first child that is absent.
 * Two of the layout children, a LinearLayout and a RelativeLayout, are required but not kept, so
 * they do not appear as fields. The root also serves as container.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutSearchInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout suggestions;

  @NonNull
  public final EditText input;

  @NonNull
  public final AppCompatImageView scanButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView voiceButton;

  /**
   * Parameter order differs from field declaration order. Five parameters share the
   * AppCompatImageView type, so swapping two of them still compiles, and callers must follow this
   * exact order.
   */
  public LayoutSearchInputBinding(@NonNull final RelativeLayout root,
      @NonNull final EditText input, @NonNull final AppCompatImageView backButton,
      @NonNull final AppCompatImageView clearButton, @NonNull final AppCompatImageView scanButton,
      @NonNull final AppCompatImageView searchButton, @NonNull final AppCompatImageView voiceButton,
      @NonNull final RelativeLayout container, @NonNull final LinearLayout suggestions,
      @NonNull final TextView hintText) {
    this.root = root;
    this.input = input;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.voiceButton = voiceButton;
    this.container = container;
    this.suggestions = suggestions;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is deferred so inflate returns the layout root. That root is the search origin
    // for every lookup and the value stored as root and container.
    View root = inflater.inflate(2131559004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores the next ID in id and then looks it up, so leaving the block early keeps
    // the failing ID. For example, with every button present but the hint text missing, id ends as
    // the hint text's ID and the message names it.
    missingId: {
      id = 2131362731;
      EditText input = (EditText) ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = 2131363148;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363160;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363219;
      AppCompatImageView scanButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (scanButton == null) {
        break missingId;
      }

      id = 2131363247;
      AppCompatImageView searchButton =
          (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131363276;
      AppCompatImageView voiceButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (voiceButton == null) {
        break missingId;
      }

      // The cast comes after six lookups, so a root of the wrong type throws ClassCastException
      // only once those children have been found.
      RelativeLayout container = (RelativeLayout) root;

      id = 2131363330;
      // Looked up only to require its presence; it is dropped after the check.
      LinearLayout searchEdit = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131363403;
      LinearLayout suggestions = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (suggestions == null) {
        break missingId;
      }

      id = 2131363848;
      // Like the LinearLayout above, this view is required but not kept in the binding.
      RelativeLayout textContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (textContainer == null) {
        break missingId;
      }

      id = 2131364157;
      TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      return new LayoutSearchInputBinding(container, input, backButton, clearButton, scanButton,
          searchButton, voiceButton, container, suggestions, hintText);
    }
    // When attaching, the view has already been added to parent before this exception is thrown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
