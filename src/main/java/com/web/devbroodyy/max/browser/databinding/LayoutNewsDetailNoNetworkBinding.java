/*
 * Wraps an inflated news-detail layout whose ConstraintLayout root contains an included no-network
 * block, so callers get typed fields instead of repeated view lookups. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind finds the included block by ID, binds
 * it through LayoutNoNetworkBinding.bind and builds the immutable binding. The root view is stored
 * twice, as root and as container, so both fields name the same ConstraintLayout.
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

public final class LayoutNewsDetailNoNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutNoNetworkBinding noNetwork;

  @NonNull
  public final ConstraintLayout container;

  public LayoutNewsDetailNoNetworkBinding(@NonNull final ConstraintLayout root,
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
  public static LayoutNewsDetailNoNetworkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailNoNetworkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment stays
    // false so the call returns the layout's own root rather than the parent, which bind relies
    // on.
    View root = inflater.inflate(2131558997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailNoNetworkBinding bind(@NonNull final View rootView) {
    int id;
    // Any missing view breaks out of this block with id still holding its ID, and the lines after
    // the block turn that ID into the exception message.
    missingId: {
      id = 2131362895;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      LayoutNoNetworkBinding binding_noNetwork = LayoutNoNetworkBinding.bind(noNetwork);

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutNewsDetailNoNetworkBinding((ConstraintLayout) rootView, binding_noNetwork,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
