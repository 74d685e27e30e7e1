/*
 * Inflates the permission-mask layout, a FrameLayout root holding a dialog title and message, and
 * exposes those two TextViews through final fields. The inflate path looks up three ids in order
 * and throws a NullPointerException naming the first missing one. Otherwise it builds the holder.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionMaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * dialogMessage precedes dialogTitle, and both are TextView, so swapped arguments would compile
   * and bind the wrong view.
   */
  public ActivityPermissionMaskBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView dialogMessage,
                                       @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionMaskBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_permission_mask, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    int id;
    missingId: {
      // A missing dialog_container aborts inflation before the title and message are searched.
      id = R.id.dialog_container;
      LinearLayout dialogContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout or a subclass.
      return new ActivityPermissionMaskBinding((FrameLayout) root, dialogMessage, dialogTitle);
    }
    // For example, a missing dialog_title yields a message ending in "id/dialog_title".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
