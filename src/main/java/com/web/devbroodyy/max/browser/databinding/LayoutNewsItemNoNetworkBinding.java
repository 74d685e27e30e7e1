/*
 * Gives typed access to a news-item layout whose ConstraintLayout root holds an included block
 * bound by LayoutNoNetworkBinding. bind looks the block up under the same ID that
 * LayoutNewsDetailNoNetworkBinding uses, so both layouts must give the include that ID. root and
 * container both hold the root view.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutNewsItemNoNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutNoNetworkBinding noNetwork;

  @NonNull
  public final ConstraintLayout container;

  public LayoutNewsItemNoNetworkBinding(@NonNull final ConstraintLayout root,
      @NonNull final LayoutNoNetworkBinding noNetwork,
      @NonNull final ConstraintLayout container) {
    this.root = root;
    this.noNetwork = noNetwork;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsItemNoNetworkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemNoNetworkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(2131558999, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemNoNetworkBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id before testing it, so breaking out leaves id naming the absent view. The
    // code after the block turns that ID into a resource name for the exception message.
    missingId: {
      id = 2131362895;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the included block lacks its
      // message view, so a failure can come from either layout.
      LayoutNoNetworkBinding binding_noNetwork = LayoutNoNetworkBinding.bind(noNetwork);

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutNewsItemNoNetworkBinding((ConstraintLayout) rootView, binding_noNetwork,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
