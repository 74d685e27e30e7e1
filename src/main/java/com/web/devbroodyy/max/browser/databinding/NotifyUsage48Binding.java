/*
 * Inflates a fixed layout resource, verifies that five required child views exist, and wraps the
 * RelativeLayout root in a binding. The three-argument inflate does all the work, and the
 * one-argument form passes a null parent with no attach. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NotifyUsage48Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyUsage48Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUsage48Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and attachToParent must
    // stay false so addView is never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUsage48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559188, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = 2131362347;
      // findChildViewById searches only below root and returns null when root is not a ViewGroup,
      // so a view whose id matched the root itself would be reported missing.
      if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362416;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363196;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      RelativeLayout rootView = (RelativeLayout) root;

      id = 2131364193;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364377;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      return new NotifyUsage48Binding(rootView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
