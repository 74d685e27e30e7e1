/*
 * Inflates a fixed layout whose root must be a ConstraintLayout and confirms that it contains
 * three nested ConstraintLayouts, two AppCompatEditText inputs, four AppCompatImageView buttons,
 * three ShapeableImageView thumbnails, two views typed only as View, and further LinearLayout and
 * TextView children. Callers use either inflate overload; both lead to the three-argument one.
 * That method inflates, optionally attaches, checks ids in ascending order and builds the holder
 * only when every check passes. A missing id ends in a NullPointerException naming the view's
 * resource. A view of the wrong type ends in a ClassCastException at its cast.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The three numbered add buttons and the three numbered thumbnails each come from consecutive
   * ids in inflate, matched by their digit, and are kept as separate fields rather than an array.
   */
  @NonNull
  public final AppCompatImageView addImageButton1;

  @NonNull
  public final AppCompatImageView addImageButton2;

  @NonNull
  public final AppCompatImageView addImageButton3;

  @NonNull
  public final AppCompatEditText contactInput;

  @NonNull
  public final ConstraintLayout contactSection;

  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final ConstraintLayout imageSection;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView thumbnail1;

  @NonNull
  public final ShapeableImageView thumbnail2;

  @NonNull
  public final ShapeableImageView thumbnail3;

  /**
   * Typed only as View, so its lookup has no cast and any widget under that id passes the check;
   * the bottom divider works the same way.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout typeSection;

  /**
   * Arguments arrive grouped by type in lookup order and each is assigned to the field of the same
   * name; the numbered views share types, so swapping thumbnail2 and thumbnail3 in the call would
   * compile and cross the two fields.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactSection, @NonNull ConstraintLayout imageSection,
      @NonNull ConstraintLayout typeSection, @NonNull AppCompatEditText contactInput,
      @NonNull AppCompatEditText contentInput, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView addImageButton1, @NonNull AppCompatImageView addImageButton2,
      @NonNull AppCompatImageView addImageButton3, @NonNull ShapeableImageView thumbnail1,
      @NonNull ShapeableImageView thumbnail2, @NonNull ShapeableImageView thumbnail3,
      @NonNull View topDivider, @NonNull TextView submitText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addImageButton1 = addImageButton1;
    this.addImageButton2 = addImageButton2;
    this.addImageButton3 = addImageButton3;
    this.contactInput = contactInput;
    this.contactSection = contactSection;
    this.contentInput = contentInput;
    this.imageSection = imageSection;
    this.submitText = submitText;
    this.subtitleText = subtitleText;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.typeSection = typeSection;
  }

  /**
   * Hands back rootView, the cast top of the tree, not any of the nested sections.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent-derived LayoutParams and no attach.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams; attachToRoot stays false so the
    // attach is done below under the caller's flag.
    View root = inflater.inflate(2131558438, parent, false);
    // A true flag with a null parent fails at addView; because the attach comes before the checks,
    // a later missing view leaves the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in order; the first one missing is reported below.
    int id;
    // Any break here skips the constructor and lands on the resource-name lookup with id still set
    // to the failing id.
    missingId: {
      // The three section ids are adjacent and checked first, so a layout lacking all of them
      // reports only the first one.
      id = 2131362545;
      ConstraintLayout contactSection = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (contactSection == null) {
        break missingId;
      }

      id = 2131362546;
      ConstraintLayout imageSection = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (imageSection == null) {
        break missingId;
      }

      id = 2131362547;
      ConstraintLayout typeSection = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (typeSection == null) {
        break missingId;
      }

      id = 2131362728;
      AppCompatEditText contactInput = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
      if (contactInput == null) {
        break missingId;
      }

      id = 2131362729;
      AppCompatEditText contentInput = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
      if (contentInput == null) {
        break missingId;
      }

      id = 2131363125;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363145;
      AppCompatImageView addImageButton1 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (addImageButton1 == null) {
        break missingId;
      }

      id = 2131363146;
      AppCompatImageView addImageButton2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (addImageButton2 == null) {
        break missingId;
      }

      id = 2131363147;
      AppCompatImageView addImageButton3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (addImageButton3 == null) {
        break missingId;
      }

      id = 2131363185;
      ShapeableImageView thumbnail1 = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = 2131363186;
      ShapeableImageView thumbnail2 = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = 2131363187;
      ShapeableImageView thumbnail3 = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = 2131363336;
      View topDivider = ViewBindings.findChildViewById(root, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363356;
      LinearLayout typeSaveButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (typeSaveButton == null) {
        break missingId;
      }

      id = 2131363363;
      LinearLayout typeTagContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (typeTagContainer == null) {
        break missingId;
      }

      id = 2131363423;
      LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131364247;
      TextView submitText = (TextView) ViewBindings.findChildViewById(root, id);
      if (submitText == null) {
        break missingId;
      }

      id = 2131364354;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364391;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364437;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after the last id, the bottom divider, is found; root is cast to
      // ConstraintLayout here, so a wrong top element fails only after all children pass.
      return new ActivityFeedbackBinding((ConstraintLayout) root, contactSection, imageSection,
          typeSection, contactInput, contentInput, backButton, addImageButton1, addImageButton2,
          addImageButton3, thumbnail1, thumbnail2, thumbnail3, topDivider, submitText,
          subtitleText, titleText, bottomDivider);
    }
    // The failing id becomes its package:type/entry name; an id not in the app's resources would
    // instead throw Resources.NotFoundException.
    String missingId = root.getResources().getResourceName(id);
    // For example, if only the second thumbnail is absent, every earlier check passes and the
    // message ends with that thumbnail's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
