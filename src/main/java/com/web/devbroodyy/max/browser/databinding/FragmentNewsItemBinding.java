/*
 * Gives typed access to the views of the fragment_news_item layout: a floating button, a list, a
 * scroll view, a refresh layout and two view stubs. inflate inflates the layout, can attach it to
 * a parent, and then looks up each required child by ID in order. It returns a binding only when
 * all are found, and otherwise throws naming the first missing ID. getRoot exposes the inflated
 * root.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNewsItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Filled from the lookup held locally as fab.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUp;

  /**
   * Filled from the lookup held locally as newsList.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Held as a ViewStub. Once ViewStub.inflate runs, the stub takes itself out of the hierarchy, so
   * later work should use the view that inflate returns rather than this field.
   */
  @NonNull
  public final android.view.ViewStub firstStub;

  @NonNull
  public final android.view.ViewStub secondStub;

  /**
   * Only assigns the references. Non-null values are ensured by inflate's lookups, not here.
   */
  public FragmentNewsItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabUp,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull android.widget.ScrollView scrollView,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @NonNull android.view.ViewStub firstStub, @NonNull android.view.ViewStub secondStub) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens separately, so the returned root
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_news_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // id always holds the ID being searched, so a break reports exactly that view.
      id = 2131362791;
      com.google.android.material.floatingactionbutton.FloatingActionButton fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131363825;
      androidx.recyclerview.widget.RecyclerView newsList = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(root, id);
      if (newsList == null) {
        break missingId;
      }

      id = 2131363977;
      android.widget.ScrollView scrollView = (android.widget.ScrollView) ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363988;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364487;
      android.view.ViewStub firstStub = (android.view.ViewStub) ViewBindings.findChildViewById(root, id);
      if (firstStub == null) {
        break missingId;
      }

      id = 2131364490;
      android.view.ViewStub secondStub = (android.view.ViewStub) ViewBindings.findChildViewById(root, id);
      if (secondStub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentNewsItemBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
          fab, newsList, scrollView, refreshLayout, firstStub, secondStub);
    }
    // The message carries the resource name of the first ID whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
