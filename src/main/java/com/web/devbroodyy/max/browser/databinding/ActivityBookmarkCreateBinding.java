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

import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.activity_bookmark_create.
 */
public final class ActivityBookmarkCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView favoriteToggle;

  @NonNull
  public final TextView selectionLabel;

  public ActivityBookmarkCreateBinding(@NonNull LinearLayout rootView,
                                       @NonNull AppCompatImageView favoriteToggle,
                                       @NonNull TextView selectionLabel) {
    this.rootView = rootView;
    this.favoriteToggle = favoriteToggle;
    this.selectionLabel = selectionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookmark_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.favorite_toggle;
      AppCompatImageView favoriteToggle = ViewBindings.findChildViewById(root, id);
      if (favoriteToggle == null) {
        break missingId;
      }

      id = R.id.selection_label;
      TextView selectionLabel = ViewBindings.findChildViewById(root, id);
      if (selectionLabel == null) {
        break missingId;
      }

      return new ActivityBookmarkCreateBinding((LinearLayout) root, favoriteToggle, selectionLabel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
