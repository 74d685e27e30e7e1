/*
 * Wraps the views of the activity_start_next layout so callers reach them through typed fields
 * instead of repeated id lookups. The three-argument inflate builds the view tree and checks each
 * required child id in a fixed order. It then either passes the found views to the constructor or
 * throws, naming the first id it could not find. The constructor only stores references, so an
 * instance built directly gets none of these checks, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityStartNextBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; inflate casts it, so the layout's root element must be a
   * ConstraintLayout or a ClassCastException is thrown there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView textLabel;

  /**
   * Filled from the view with id subtitle_text_2.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public ActivityStartNextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull TextView textLabel, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.textLabel = textLabel;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes from XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; a given parent still supplies layout params for it.
    View rootView = inflater.inflate(R.layout.activity_start_next, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Leaving the block early keeps the id of the first required view that is missing.
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when no view under the root has this id, which sends
      // control to the throw below with id still holding R.id.button.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoImage;
      AppCompatImageView infoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_text_2;
      AppCompatTextView subtitleText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityStartNextBinding((ConstraintLayout) rootView, button, imageView, textView,
          textLabel, subtitleText2);
    }
    // getResourceName yields a full name such as com.web.devbroodyy.max.browser:id/button; if
    // imageView and textView were both missing, only imageView is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
