/*
 * Inflates R.layout.activity_main, whose root is a DrawerLayout, and gathers its parts. The bottom
 * bar is wrapped in a nested LayoutMainBottomBarBinding built from the included view. The drawer
 * panel is a FrameLayout child. Lookups run in order: bottom bar first, then drawer panel. Either
 * one missing throws a NullPointerException naming its id. The root object is stored twice, as
 * rootView and as drawerLayout.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.activity_main. The root is a DrawerLayout, and drawerLayout refers to that same
 * root object; drawerPanel is the drawer that opens from the end side.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LayoutMainBottomBarBinding bottomBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerPanel;

  public ActivityMainBinding(@NonNull DrawerLayout rootView,
                             @NonNull LayoutMainBottomBarBinding bottomBar,
                             @NonNull DrawerLayout drawerLayout,
                             @NonNull FrameLayout drawerPanel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.drawerPanel = drawerPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the DrawerLayout root rather than the parent;
    // attaching happens on the next step if requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // Looked up as a plain View because it is the root of an included layout. Its own children
      // are checked by the nested bind.
      View bottomBar = ViewBindings.findChildViewById(root, id);
      if (bottomBar == null) {
        break missingId;
      }
      // bind throws its own NullPointerException if tab_drama is absent, before drawer_panel is
      // ever checked.
      LayoutMainBottomBarBinding binding_bottomBar = LayoutMainBottomBarBinding.bind(bottomBar);

      id = R.id.drawer_panel;
      FrameLayout drawerPanel = ViewBindings.findChildViewById(root, id);
      if (drawerPanel == null) {
        break missingId;
      }

      // The same root instance fills both DrawerLayout parameters, so rootView == drawerLayout.
      return new ActivityMainBinding((DrawerLayout) root, binding_bottomBar, (DrawerLayout) root, drawerPanel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
