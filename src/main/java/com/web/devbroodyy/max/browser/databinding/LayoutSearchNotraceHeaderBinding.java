/*
 * Confirms that a LinearLayout-rooted header layout holds its two required children, an
 * AppCompatImageView and a TextView, and wraps the root. inflate builds the view tree and passes
 * it to bind. bind checks the image first and the text second, reporting whichever is absent
 * first. It keeps neither child, so only root is exposed.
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

public final class LayoutSearchNotraceHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LayoutSearchNotraceHeaderBinding(@NonNull final LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchNotraceHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNotraceHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(2131559005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNotraceHeaderBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = 2131363192;
      AppCompatImageView btnIncognito =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnIncognito == null) {
        break missingId;
      }

      id = 2131364248;
      TextView tvNotrace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotrace == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both checks pass, so a root of another type
      // raises ClassCastException instead of the missing-view exception.
      return new LayoutSearchNotraceHeaderBinding((LinearLayout) rootView);
    }
    // getResourceName yields the ID's package:type/entry form for the message, and itself throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
