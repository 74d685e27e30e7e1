package com.web.devbroodyy.max.browser.databinding;

import viewbinding.ViewBinding;
import viewutil.ViewLookup;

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

/**
 * Holds the views of R.layout.item_task_header. Only the progress bar and the four text fields are
 * kept; loading, headerText and appName are checked and then dropped.
 */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the header root and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eight ids are checked in this order. Moving a check changes which id is reported when
    // several are absent. For example, if both headerText and appName are missing, only headerText
    // is named.
    missingId: {
      // loading must exist even though the binding never stores it.
      id = R.id.loading;
      LinearLayout loading = (LinearLayout) ViewLookup.findChildById(id, root);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewLookup.findChildById(id, root);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      AppCompatTextView tertiaryText = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (actionText == null) {
        break missingId;
      }

      // appName is the last required view. If the layout lacks it, every inflate throws even
      // though the binding never uses it.
      id = R.id.appName;
      AppCompatTextView appName = (AppCompatTextView) ViewLookup.findChildById(id, root);
      if (appName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTaskHeaderBinding((ConstraintLayout) root, progressBar, primaryText,
          secondaryText, tertiaryText, actionText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
