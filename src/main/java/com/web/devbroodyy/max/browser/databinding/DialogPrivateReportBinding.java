/*
 * Inflates a layout, looks up twelve required child views in a fixed order, and keeps every one of
 * them, together with the root, in a binding. The three-argument inflate does the work; the
 * one-argument overload delegates with no parent and no attach. Unlike a root cast done up front,
 * the root is cast to LinearLayout only when the binding is built, after every lookup has passed.
 * The first absent id stops the process with an exception naming that id's resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Thirteen final fields, each assigned once by the constructor; the binding cannot be re-pointed
 * at other views.
 */
public final class DialogPrivateReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView noteText;

  /**
   * The four divider fields are plain View, so they accept a view of any type carrying the
   * matching id.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View firstMiddleDivider;

  @NonNull
  public final View secondMiddleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Several parameters share the type TextView or View, so arguments passed in the wrong order
   * still compile and bind the wrong views; the order must follow the parameter names.
   */
  public DialogPrivateReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull TextView detailText, @NonNull TextView reasonText, @NonNull TextView summaryText,
      @NonNull AppCompatTextView submitText, @NonNull TextView cancelText,
      @NonNull TextView noteText, @NonNull View topDivider, @NonNull View firstMiddleDivider,
      @NonNull View secondMiddleDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.detailText = detailText;
    this.reasonText = reasonText;
    this.summaryText = summaryText;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.noteText = noteText;
    this.topDivider = topDivider;
    this.firstMiddleDivider = firstMiddleDivider;
    this.secondMiddleDivider = secondMiddleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of the parent; a
    // non-null parent only supplies layout parameters.
    View root = inflater.inflate(2131558867, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException; the root is attached before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Kept outside the labeled block so it still names the failing lookup after a break.
    int id;
    missingId: {
      id = 2131363138;
      // findChildViewById searches the root's descendants and returns null when the id is absent,
      // which ends the search at that point.
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364160;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364204;
      TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364264;
      TextView reasonText = (TextView) ViewBindings.findChildViewById(root, id);
      if (reasonText == null) {
        break missingId;
      }

      id = 2131364374;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131364388;
      AppCompatTextView submitText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (submitText == null) {
        break missingId;
      }

      id = 2131364408;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131364410;
      TextView noteText = (TextView) ViewBindings.findChildViewById(root, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364445;
      // No cast is applied to the divider lookups, so only absence, never type, can fail them.
      View topDivider = ViewBindings.findChildViewById(root, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131364456;
      View firstMiddleDivider = ViewBindings.findChildViewById(root, id);
      if (firstMiddleDivider == null) {
        break missingId;
      }

      id = 2131364458;
      View secondMiddleDivider = ViewBindings.findChildViewById(root, id);
      if (secondMiddleDivider == null) {
        break missingId;
      }

      id = 2131364459;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout throws ClassCastException only here, after all
      // twelve child views were found.
      return new DialogPrivateReportBinding((LinearLayout) root, iconImage, titleText,
          detailText, reasonText, summaryText, submitText, cancelText, noteText, topDivider,
          firstMiddleDivider, secondMiddleDivider, bottomDivider);
    }
    // Example: if the first nine lookups succeed and the tenth returns null, id still holds that
    // tenth id, so the message names it and the last two dividers are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
