/*
 * Binds an item_navi_grid tile. inflate resolves a frame container, a thumbnail, a title and a
 * subtitle by ID, in that order. It returns them with the RelativeLayout root, or throws with the
 * name of the first child it could not find.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNaviGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Takes the root and the four children in the same order inflate finds them.
   */
  public ItemNaviGridBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the tile detached and without parent layout params.
   */
  @NonNull
  public static ItemNaviGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNaviGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root's layout_ attributes be applied against parent, while
    // addView below does the attaching only on request.
    View rootView = inflater.inflate(R.layout.item_navi_grid, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Suppose the title and subtitle are both absent: the break comes at the title, so id holds
      // the title's value and the subtitle is never checked.
      id = 2131362814;
      FrameLayout container = ViewBindings.findChildViewById(rootView, 2131362814);
      if (container == null) {
        break missingId;
      }

      id = 2131363174;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131363174);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131364227;
      TextView title = ViewBindings.findChildViewById(rootView, 2131364227);
      if (title == null) {
        break missingId;
      }

      id = 2131364377;
      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131364377);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ItemNaviGridBinding((RelativeLayout) rootView, container, thumbnail, title,
          subtitle);
    }
    // getResourceName turns the stored ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
