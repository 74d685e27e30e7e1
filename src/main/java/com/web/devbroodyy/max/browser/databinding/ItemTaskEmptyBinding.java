/*
 * Inflates the empty-task item layout and wraps only its ConstraintLayout root. The emptyIcon
 * child must exist, but no field exposes it. With a single required view, the check is a plain if
 * rather than a labelled block.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class ItemTaskEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemTaskEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast runs before the icon check, so a wrong root type fails with ClassCastException
    // before any missing-view error can be raised.
    ConstraintLayout layout = (ConstraintLayout) root;
    AppCompatImageView emptyIcon =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.emptyIcon);
    if (emptyIcon == null) {
      String missingId = root.getResources().getResourceName(R.id.emptyIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTaskEmptyBinding(layout);
  }
}
