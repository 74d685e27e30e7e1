/*
 * Binds a LinearLayout-rooted layout holding a message TextView. The news no-network bindings also
 * use it to bind their included block from its root view. inflate builds the tree and calls bind,
 * which finds the message by ID and throws a NullPointerException naming the resource if it is
 * absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutNoNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView message;

  public LayoutNoNetworkBinding(@NonNull final LinearLayout root, @NonNull final TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(2131559001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of another type fails with
      // ClassCastException even when the message view is present.
      LinearLayout root = (LinearLayout) rootView;
      id = 2131364320;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      return new LayoutNoNetworkBinding(root, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
