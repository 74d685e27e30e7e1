/*
 * Binds the item_news_recommend_func_head layout. It inflates the layout, checks by ID that an
 * icon and a LinearLayout are present, and keeps only the ConstraintLayout root. A missing view
 * ends inflation with a NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class ItemNewsRecommendFuncHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsRecommendFuncHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecommendFuncHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecommendFuncHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_recommend_func_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Both lookups only decide whether inflation succeeds; the views found are not stored, so the
    // binding gives access only to the root.
    missingId: {
      id = 2131363126;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363330;
      LinearLayout layoutAccess = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutAccess == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ItemNewsRecommendFuncHeadBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
