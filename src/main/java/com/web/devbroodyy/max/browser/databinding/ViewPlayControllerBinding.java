/*
 * Inflates the view_play_controller layout under a RelativeLayout root and checks five child ids:
 * two TextViews, an AppCompatImageView, a media3 DefaultTimeBar and a plain View. Only that last
 * View is kept, as viewMask. The other four are required by the layout but can be reached only
 * through getRoot, not through fields of this binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.DefaultTimeBar;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPlayControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewMask;

  public ViewPlayControllerBinding(@NonNull RelativeLayout rootView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must be non-null, and
    // the root is added before any child is checked.
    View root = inflater.inflate(R.layout.view_play_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is updated before each lookup. For example, if the DefaultTimeBar is missing, the first
    // three checks pass and id holds the time bar's id when the block is left.
    int id;
    missingId: {
      id = 2131362745;
      if ((TextView) ViewBindings.findChildViewById(root, 2131362745) == null) {
        break missingId;
      }

      id = 2131362767;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131362767) == null) {
        break missingId;
      }

      id = 2131362769;
      if ((TextView) ViewBindings.findChildViewById(root, 2131362769) == null) {
        break missingId;
      }

      id = 2131362771;
      if ((DefaultTimeBar) ViewBindings.findChildViewById(root, 2131362771) == null) {
        break missingId;
      }

      id = 2131364474;
      // Fetched as a plain View without a cast, so the check passes for any view type carrying
      // this id.
      View viewMask = ViewBindings.findChildViewById(root, 2131364474);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout.
      return new ViewPlayControllerBinding((RelativeLayout) root, viewMask);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
