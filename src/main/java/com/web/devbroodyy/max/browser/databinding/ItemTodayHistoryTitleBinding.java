/*
 * Inflates the item_today_history_title layout and returns its FrameLayout root and title text
 * view as fields, so callers do not repeat lookups. The single-argument inflate passes no parent
 * and no attachment to the three-argument form, which does all the work. Required views are
 * checked in a fixed order, and the first one missing ends the method with a NullPointerException
 * that names its resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.web.devbroodyy.max.browser.R;

public final class ItemTodayHistoryTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  public ItemTodayHistoryTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent supplies only layout params and
    // attaching is done by hand just below. Passing true therefore needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_today_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // Only checked for presence, not kept.
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      // The view with id title_text becomes the title field. The cast throws ClassCastException if
      // the layout declares that id on a different view class.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.title_text);
      if (title == null) {
        id = R.id.title_text;
        break missingId;
      }

      return new ItemTodayHistoryTitleBinding((FrameLayout) root, title);
    }
    // This line is reached only through a break, so id is always assigned here. getResourceName
    // turns the int into a readable package:id/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
