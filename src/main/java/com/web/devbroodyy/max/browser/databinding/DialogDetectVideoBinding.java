/*
 * Inflates the dialog_detect_video layout and keeps its LinearLayout root, a RecyclerView for the
 * video list, a count label and a title. Inflation checks four children in order, and any of them
 * being absent throws an exception with its resource name. One of the four checked children is not
 * kept as a field, so the binding exposes three children plus the root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.web.devbroodyy.max.browser.R;

public final class DialogDetectVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The RecyclerView comes before the two text views here, unlike the field order.
   */
  public DialogDetectVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView videoList,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.titleText = titleText;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Adding to it is a separate step
    // that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_detect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // The mainContainer child must be present for inflation to succeed, but the binding keeps no
      // reference to it.
      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      // titleText is the view with the dialogTitle ID, not a titleText ID.
      id = R.id.dialogTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogDetectVideoBinding((LinearLayout) root, videoList, countText, titleText);
    }
    // id holds whichever lookup failed first. For example, if videoList is absent, the message
    // names it even when the text views are also missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
