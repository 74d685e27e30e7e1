/*
 * Inflates the task header layout and keeps its ConstraintLayout root, a progress bar and four
 * text views in final fields for callers to update. The three-argument inflate verifies eight ids
 * in a fixed order. Three of them, loading, headerText and appName, are only checked and then
 * dropped. A missing id stops the sequence at once and the NullPointerException names it, so later
 * ids are never looked up.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class ItemTaskHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Takes the five child views in field order and performs no checks, so calling it directly skips
   * the presence checks done in inflate.
   */
  public ItemTaskHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
      @NonNull AppCompatTextView actionText) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated view itself rather
    // than the parent, which the lookups and the cast below depend on.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The loading container is required but never stored; only the progress bar checked next is
      // exposed.
      id = R.id.loading;
      LinearLayout loading = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      AppCompatTextView tertiaryText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (actionText == null) {
        break missingId;
      }

      // Checked last, so a layout missing only appName passes the seven earlier lookups and then
      // fails with appName in the message. The view itself is not stored.
      id = R.id.appName;
      AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (appName == null) {
        break missingId;
      }

      return new ItemTaskHeaderBinding((ConstraintLayout) root, progressBar, primaryText,
          secondaryText, tertiaryText, actionText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
