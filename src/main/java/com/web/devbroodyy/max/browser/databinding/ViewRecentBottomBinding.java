/*
 * Inflates the view_recent_bottom layout, requires an AppCompatImageView child and a LinearLayout
 * child, and keeps only the LinearLayout next to the LinearLayout root. That kept LinearLayout is
 * published under two field names that refer to the same object. Both inflate overloads run the
 * same lookup sequence and throw with the resource name of the first child they cannot find.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRecentBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout recentIDBottom;

  /* The confirm bar under the name the recent list reads it by. */
  @NonNull
  public final LinearLayout llConfirm;

  public ViewRecentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentIDBottom) {
    this.rootView = rootView;
    this.recentIDBottom = recentIDBottom;
    // recentIDBottom and llConfirm are one object. There is no second view behind the alias.
    this.llConfirm = recentIDBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_bottom, parent, false);
    // parent must be non-null whenever attachToParent is true. The root is added before the
    // checks, so a failing check leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The image view is checked first and then dropped. Its absence still fails inflation even
      // though no field exposes it.
      id = 2131363174;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363174) == null) {
        break missingId;
      }

      id = 2131363328;
      LinearLayout recentIDBottom = (LinearLayout) ViewBindings.findChildViewById(root, 2131363328);
      if (recentIDBottom == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout's root element to be
      // a LinearLayout.
      return new ViewRecentBottomBinding((LinearLayout) root, recentIDBottom);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
