/*
 * Inflates a ConstraintLayout cell with an icon image and a label text view, and holds them under
 * two pairs of field names. The static inflate method looks up the image first and then the label.
 * It returns the holder only when both exist, and otherwise throws with the first missing child's
 * resource name.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView labelView;

  /* The tool's icon and label under the names the tools grid reads them by. */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  public ItemFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelView = labelView;
    // iconImage and labelText are the same instances as imageView and labelView. An icon set
    // through either name shows in the same view.
    this.iconImage = imageView;
    this.labelText = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached unless attachToParent is true, in which case parent must be
    // non-null for the addView below.
    View root = inflater.inflate(2131558927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each break leaves id at the lookup that failed. For example, a missing label leaves
    // 2131364168 in id, which getResourceName then turns into the reported name.
    missingId: {
      id = 2131363271;
      // A view of another type under this ID fails the cast with ClassCastException rather than
      // the missing-view exception.
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364168;
      TextView labelView = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelView == null) {
        break missingId;
      }

      return new ItemFocusBinding((ConstraintLayout) root, imageView, labelView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
