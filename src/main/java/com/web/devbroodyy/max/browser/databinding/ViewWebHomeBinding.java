/*
 * Builds the home page view tree from a layout resource whose root is a RelativeLayout, then looks
 * up five required child views by ID and keeps typed references to them. Callers get a filled
 * binding through inflate: the one-argument form builds a detached tree with no parent, and the
 * three-argument form can also attach the root. If any required child is absent, inflation stops
 * with a NullPointerException naming that child's resource. As a result, a binding returned by
 * inflate has every field set. The pull-to-refresh view is also exposed under a second field that
 * holds the same object.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.web.devbroodyy.max.browser.ui.web.widget.FakeSearchInputBar;

import androidx.viewbinding.ViewBindings;

public final class ViewWebHomeBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final AppCompatImageView fabUp;

   @NonNull
   public final RecyclerView rvNews;

   @NonNull
   public final FakeSearchInputBar searchBar;

   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

   @NonNull
   public static ViewWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewWebHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the parent supply layout params but keeps the
      // view detached; attaching is done next, and needs a non-null parent whenever attachToParent
      // is true.
      View root = inflater.inflate(2131559244, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // ID of the view being looked up, reported if it is missing
      int missingId = 2131362791;
      // Each step sets missingId before its lookup, and nests the next step inside the null check,
      // so the first absent view ends the chain with its ID still held. For example, if the image
      // is found but the frame is not, missingId already holds the frame's ID when control falls
      // to the throw.
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131362791);
      if (imageView != null) {
         missingId = 2131363393;
         FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(root, 2131363393);
         if (container != null) {
            missingId = 2131363884;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, 2131363884);
            if (recyclerView != null) {
               missingId = 2131363901;
               FakeSearchInputBar searchBar = (FakeSearchInputBar)ViewBindings.findChildViewById(root, 2131363901);
               if (searchBar != null) {
                  missingId = 2131363960;
                  SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(root, 2131363960);
                  if (swipeRefresh != null) {
                     // The root is cast here, so a root of another type throws ClassCastException
                     // only after all five children are found.
                     return new ViewWebHomeBinding((RelativeLayout)root, imageView, container, recyclerView, searchBar, swipeRefresh);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the held ID into a
      // readable name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

  /* The pull-to-refresh layout (the page content) under the name the shortcut drag reads it by. */
  @NonNull
  public final SwipeRefreshLayout contentLayout;

   public ViewWebHomeBinding(RelativeLayout rootView, AppCompatImageView fabUp, FrameLayout container,
         RecyclerView rvNews, FakeSearchInputBar searchBar, SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.fabUp = fabUp;
      this.container = container;
      this.rvNews = rvNews;
      this.searchBar = searchBar;
      this.swipeRefresh = swipeRefresh;
    // contentLayout and swipeRefresh refer to one SwipeRefreshLayout, so state set through either
    // name is seen through the other.
    this.contentLayout = swipeRefresh;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
