/*
 * Inflates a layout whose root is a ConstraintLayout and exposes two buttons, two nested
 * ConstraintLayouts, an EditText, a title TextView and a divider. The three-argument inflate
 * inflates the layout, optionally attaches it, and looks up the children in a fixed order. It
 * stops at the first null and reports that id through a NullPointerException. The root is stored
 * twice, as rootView and as container, so both fields refer to the same view.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogNewsReportBinding implements ViewBinding {
  /**
   * Same instance as container; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout sectionLayout1;

  @NonNull
  public final ConstraintLayout sectionLayout2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText reportInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Expects rootView and container to be the same view when called from inflate, and it only
   * assigns them without checking.
   */
  public DialogNewsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ConstraintLayout sectionLayout1, @NonNull ConstraintLayout sectionLayout2,
      @NonNull ConstraintLayout container, @NonNull EditText reportInput,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.container = container;
    this.reportInput = reportInput;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params from parent without adding the
    // view; the addView below attaches it only when asked, and it needs a non-null parent in that
    // case.
    View root = inflater.inflate(2131558863, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child view in turn; the id of the first missing one is reported.
    int id;
    // A break leaves id on the failed lookup, and the code after the block turns it into the
    // message.
    missingId: {
      id = 2131362420;
      Button firstButton = (Button) ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362427;
      Button secondButton = (Button) ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362549;
      ConstraintLayout sectionLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      id = 2131362550;
      ConstraintLayout sectionLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so no id is checked for it;
      // a root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) root;

      id = 2131362713;
      EditText reportInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (reportInput == null) {
        break missingId;
      }

      id = 2131364377;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // These two text views must exist for inflation to succeed but are not passed to the
      // constructor.
      id = 2131364378;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364379;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364456;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // container is passed both as rootView and as container.
      return new DialogNewsReportBinding(container, firstButton, secondButton, sectionLayout1,
          sectionLayout2, container, reportInput, titleText, divider);
    }
    // Reached only through a break; getResourceName gives the name of the id that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
