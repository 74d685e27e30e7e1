/*
 * Inflates one dialog layout and gives callers typed references to its root and five child views,
 * after confirming that every required child exists. The static inflate overloads are the only
 * path that looks views up. The constructor just stores what inflate found, and getRoot returns
 * the ConstraintLayout root so the binding can be handed to a dialog or container. Lookups run in
 * a fixed order and stop at the first missing ID, throwing a NullPointerException that names that
 * ID's resource entry.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View childView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Stores the views exactly as passed and checks none of them; only the inflate path guarantees
   * each one is non-null.
   */
  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View childView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.childView = childView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the value returned here is always the layout's own root and never the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View view = inflater.inflate(2131558879, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    // findChildViewById searches the root's descendants and not the root itself, so each required
    // ID has to sit below the root element.
    View childView = ViewBindings.findChildViewById(view, 2131363297);
    if (childView == null) {
      String resourceName = view.getResources().getResourceName(2131363297);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      // This LinearLayout must exist or inflate fails, yet it is not passed to the constructor, so
      // no field exposes it.
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363330);
      if (layout == null) {
        String resourceName = view.getResources().getResourceName(2131363330);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131364211);
        if (textView1 == null) {
          String resourceName = view.getResources().getResourceName(2131364211);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364253);
          if (textView2 == null) {
            String resourceName = view.getResources().getResourceName(2131364253);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          } else {
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364396);
            if (textView3 == null) {
              String resourceName = view.getResources().getResourceName(2131364396);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
              TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364402);
              if (textView4 == null) {
                String resourceName = view.getResources().getResourceName(2131364402);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              } else {
                // The cast assumes the layout's root element is a ConstraintLayout; any other root
                // type fails here with a ClassCastException, after all children were already
                // found.
                return new DialogUpdateBinding((ConstraintLayout)view, childView, textView1, textView2, textView3, textView4);
              }
            }
          }
        }
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
