/*
 * Inflates a file list screen whose root is a LinearLayout and requires a RecyclerView and a
 * SwipeRefreshLayout, looked up in that order. A missing view ends inflate with a
 * NullPointerException naming its ID, and getRoot returns the root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachment is done manually; attachToParent
    // true needs a non-null parent.
    View view = inflater.inflate(2131558897, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363880);
    if (recyclerView == null) {
      String resourceName = view.getResources().getResourceName(2131363880);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      // Each view is found independently among the root's descendants, so the binding does not
      // require the list to sit inside the refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363887);
      if (swipeRefreshLayout == null) {
        String resourceName = view.getResources().getResourceName(2131363887);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        // The root element must be a LinearLayout or this cast throws a ClassCastException.
        return new FragmentFileBinding((LinearLayout)view, recyclerView, swipeRefreshLayout);
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
