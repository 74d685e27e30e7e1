/*
 * Binds a row layout whose root is a LinearLayoutCompat with one required child view. The
 * one-argument inflate passes no parent to the three-argument form. That form inflates the layout
 * and attaches it only when asked. It then looks the child up by id and either builds the binding
 * or throws naming the missing id.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemBlankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The filler child must exist in the inflated layout, or inflate throws before any binding is
   * built.
   */
  @NonNull
  public final View blankView;

  public ItemBlankBinding(@NonNull LinearLayoutCompat rootView, @NonNull View blankView) {
    this.rootView = rootView;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. Attaching is done by hand below. With a null parent the root gets no
    // parent-derived params.
    View root = inflater.inflate(2131558905, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131364428;
      View blankView = ViewBindings.findChildViewById(root, id);
      if (blankView == null) {
        break missingId;
      }

      return new ItemBlankBinding((LinearLayoutCompat) root, blankView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
