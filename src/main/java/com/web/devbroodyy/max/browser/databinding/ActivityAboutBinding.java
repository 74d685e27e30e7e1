/*
 * Binds the about screen's layout by inflating it, looking up the update-check text and the
 * new-version badge by id, and handing them out as final fields. There is no separate bind step,
 * so a binding comes only from inflating or from the public constructor.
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
 * Binding for R.layout.activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final View newVersionBadge;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkUpdate,
                              @NonNull View newVersionBadge) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.newVersionBadge = newVersionBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the root is added to the parent
    // once, by addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; for
    // example, a layout without new_version_badge ends with id equal to R.id.new_version_badge.
    missingId: {
      id = R.id.check_update;
      TextView checkUpdate = ViewBindings.findChildViewById(root, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.new_version_badge;
      View newVersionBadge = ViewBindings.findChildViewById(root, id);
      if (newVersionBadge == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) root, checkUpdate, newVersionBadge);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
