/*
 * Gives typed access to the children of one inflated layout whose root is a LinearLayout, so
 * callers do not have to look views up again. Either inflate overload inflates the layout and, if
 * asked, adds it to a parent. It then checks each required child by ID, returns a binding only
 * when all of them are present, and throws otherwise. getRoot hands back that same root for the
 * caller to place on screen.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

public final class DialogReqStoragePermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by inflate, this is the same object as rootView, because the root is passed for
   * both arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View storageView;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them; inflate only reaches this call after every lookup
   * has come back non-null.
   */
  public DialogReqStoragePermissionBinding(LinearLayout rootView, LinearLayout container,
      LinearLayout contentLayout, TextView messageText, TextView titleText, View storageView) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container, and attachToParent false
    // keeps addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(2131558873, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      LinearLayout container = (LinearLayout) root;

      id = 2131363174;
      // This image view only has to exist; no field keeps it.
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363328;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364206;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364253;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364377;
      // Another child that is checked for existence only and not stored.
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364456;
      View storageView = ViewBindings.findChildViewById(root, id);
      if (storageView == null) {
        break missingId;
      }

      return new DialogReqStoragePermissionBinding(container, container, contentLayout,
          messageText, titleText, storageView);
    }
    // id holds the ID of the lookup that failed. For example, if messageText is absent, id was
    // last set just before that lookup, and getResourceName turns it into the name shown in the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
