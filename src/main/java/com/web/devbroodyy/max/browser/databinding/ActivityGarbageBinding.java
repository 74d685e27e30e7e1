/*
 * Inflates R.layout.activity_garbage and keeps typed references to its LinearLayout root, its
 * clean button and its group list container. The one-argument inflate passes a null parent to the
 * three-argument one. That one inflates the layout detached, adds it to the parent only when
 * asked, then looks up each required child by id in a fixed order. The first child not found ends
 * the lookup and is reported by its resource name.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.activity_garbage.
 */
public final class ActivityGarbageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cleanButton;

  @NonNull
  public final LinearLayout groupList;

  public ActivityGarbageBinding(@NonNull LinearLayout rootView,
                                @NonNull Button cleanButton, @NonNull LinearLayout groupList) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.groupList = groupList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarbageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the layout's own root
    // rather than the parent, which the LinearLayout cast below relies on.
    View root = inflater.inflate(R.layout.activity_garbage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    int id;
    // Each missing view breaks out of the block with id still holding the id that failed. For
    // example, a layout without group_list leaves id = R.id.group_list, and the message names that
    // resource.
    missingId: {
      id = R.id.clean_button;
      Button cleanButton = ViewBindings.findChildViewById(root, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.group_list;
      LinearLayout groupList = ViewBindings.findChildViewById(root, id);
      if (groupList == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; any other root
      // throws ClassCastException.
      return new ActivityGarbageBinding((LinearLayout) root, cleanButton, groupList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
