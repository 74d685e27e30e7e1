/*
 * Gives typed access to the views of the fragment_short_video layout: a list container, a refresh
 * layout, an overlay view and a ViewPager2. inflate inflates the layout, can add it to a parent,
 * and then checks each required child by ID in turn. It builds the binding only if every lookup
 * succeeds, and otherwise throws with the first missing ID's name.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentShortVideoBinding implements ViewBinding {
  /**
   * The root, which the cast in inflate requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Kept as a plain View, because its lookup has no cast and any view type at that ID is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns the references without checking them. inflate guarantees they are non-null.
   */
  public FragmentShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @NonNull View overlay, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.overlay = overlay;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params. The caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. A true attachToParent then adds root to parent, which
    // must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // Each required view is checked here, including ones the binding keeps no field for. A
      // missing one stops inflate.
      id = 2131363340;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363841;
      RelativeLayout topHeader = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (topHeader == null) {
        break missingId;
      }

      id = 2131363989;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364427;
      // findChildViewById returns null if no descendant has this ID, which leads to the error
      // below.
      View overlay = ViewBindings.findChildViewById(root, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131364472;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentShortVideoBinding((LinearLayout) root, listLayout, refreshLayout,
          overlay, pager);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
