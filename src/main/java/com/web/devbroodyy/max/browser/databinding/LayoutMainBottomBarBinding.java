/*
 * Wraps R.layout.layout_main_bottom_bar, a LinearLayout holding the drama tab text, in a typed
 * binding. It can be built in two ways: by inflating the layout, or by binding to a view already
 * in the hierarchy, as the main activity's binding does for its included bar. Both paths end in
 * bind. bind looks up the single required child and throws naming its id when it is absent.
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

import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.layout_main_bottom_bar, the tab row at the bottom of the main screen. It is
 * included by activity_main.
 */
public final class LayoutMainBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabDrama;

  public LayoutMainBottomBarBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView tabDrama) {
    this.rootView = rootView;
    this.tabDrama = tabDrama;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sharing bind keeps the checks identical for a freshly inflated bar and for one already
    // inside another layout.
    return bind(root);
  }

  /**
   * The root must be the bar's LinearLayout containing tab_drama. Any other view fails with
   * ClassCastException or with the missing-id NullPointerException.
   */
  @NonNull
  public static LayoutMainBottomBarBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.tab_drama;
      TextView tabDrama = ViewBindings.findChildViewById(root, id);
      if (tabDrama == null) {
        break missingId;
      }

      // The cast assumes root is a LinearLayout, which holds for this layout's root element.
      return new LayoutMainBottomBarBinding((LinearLayout) root, tabDrama);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
