/*
 * Inflates the dialog_dplk layout and binds its ConstraintLayout root to a confirm button, an
 * overlay view and five ViewStub placeholders. Inflation checks the button, the overlay and each
 * stub in turn, and throws with the resource name of the first one not found. The root is stored
 * twice, as rootView and as clDplk. The stubs are kept unexpanded, and the caller decides which of
 * them to inflate later.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class DialogDplkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clDplk;

  @NonNull
  public final View overlayView;

  /**
   * Each stub is a ViewStub reference. Calling inflate on one replaces it in the hierarchy, so a
   * given stub can be inflated only once.
   */
  @NonNull
  public final ViewStub stubFive;

  @NonNull
  public final ViewStub stubFour;

  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubThree;

  @NonNull
  public final ViewStub stubTwo;

  public DialogDplkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clDplk, @NonNull View overlayView,
      @NonNull ViewStub stubFive, @NonNull ViewStub stubFour, @NonNull ViewStub stubOne,
      @NonNull ViewStub stubThree, @NonNull ViewStub stubTwo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clDplk = clDplk;
    this.overlayView = overlayView;
    this.stubFive = stubFive;
    this.stubFour = stubFour;
    this.stubOne = stubOne;
    this.stubThree = stubThree;
    this.stubTwo = stubTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDplkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDplkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the root is
    // added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_dplk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // btnConfirm is the view with the secondButton ID.
      id = R.id.secondButton;
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      // clDplk is not looked up. It is the inflated root itself, so the layout's top element must
      // be a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) root;

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(root, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.stubFive;
      ViewStub stubFive = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (stubFive == null) {
        break missingId;
      }

      id = R.id.stubFour;
      ViewStub stubFour = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (stubFour == null) {
        break missingId;
      }

      id = R.id.stubOne;
      ViewStub stubOne = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stubThree;
      ViewStub stubThree = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (stubThree == null) {
        break missingId;
      }

      id = R.id.stubTwo;
      ViewStub stubTwo = (ViewStub) ViewBindings.findChildViewById(root, id);
      if (stubTwo == null) {
        break missingId;
      }

      // mainContainer is passed twice, filling both rootView and clDplk with the same object.
      return new DialogDplkBinding(mainContainer, button, mainContainer, overlayView,
          stubFive, stubFour, stubOne, stubThree, stubTwo);
    }
    // id names the lookup that failed. The stubs are checked in the order five, four, one, three,
    // two, so that order decides which missing stub is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
