/*
 * Binds the bookmark and history tab host: a back button, two tab labels and a pager. inflate
 * creates the layout and passes its root to bind, which can also wrap a view inflated elsewhere.
 * bind looks up the four views in a fixed order and throws on the first one the layout lacks. The
 * constructor is private, so inflate and bind are the only ways to get a binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.web.devbroodyy.max.browser.R;

/**
 * The views of the activity_bookmark layout (the bookmark and history tab host).
 */
public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * Private, unlike the other views; callers reach it through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTabBookmarks;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBookmarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvTabBookmarks, @NonNull TextView tvTabHistory,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTabBookmarks = tvTabBookmarks;
    this.tvTabHistory = tvTabHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // Each break leaves the block with id still holding the id that failed. Falling out of the
    // block is the only path to the exception, since every success returns inside it.
    int id;
    missingId: {
      id = R.id.bookmark_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.bookmark_tab_bookmarks;
      TextView tvTabBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBookmarks == null) {
        break missingId;
      }
      id = R.id.bookmark_tab_history;
      TextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }
      id = R.id.bookmark_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast assumes rootView is the layout's LinearLayout root, not one of its children.
      return new ActivityBookmarkBinding((LinearLayout) rootView, ivBack, tvTabBookmarks,
          tvTabHistory, viewPager);
    }
    // Resolves the id to its resource name; a missing pager, for example, produces a message
    // naming the bookmark_pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
