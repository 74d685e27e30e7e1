/*
 * Inflates the dialog_drama_column layout and binds its LinearLayout root to two RecyclerViews and
 * two text views. Inflation looks up four children in order and throws with the name of the first
 * one missing. The root is stored twice, once as rootView and once as contentLayout. Both lists
 * are exposed as separate RecyclerViews, so each needs its own adapter and layout manager from the
 * caller.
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

public final class DialogDramaColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DialogDramaColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView leftList,
      @NonNull RecyclerView rightList, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftList = leftList;
    this.rightList = rightList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The parent only supplies layout parameters, and attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_drama_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout, not a looked-up child. A root of another
      // type throws ClassCastException here, before any child check.
      LinearLayout contentLayout = (LinearLayout) root;

      id = R.id.leftList;
      RecyclerView leftList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.rightList;
      RecyclerView rightList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleText is the contentText view, while subtitleText uses its own ID.
      id = R.id.contentText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters.
      return new DialogDramaColumnBinding(contentLayout, contentLayout, leftList,
          rightList, subtitleText, titleText);
    }
    // id holds the first failed lookup. If both lists are missing, leftList is the one reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
