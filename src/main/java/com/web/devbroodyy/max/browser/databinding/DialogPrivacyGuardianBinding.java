/*
 * Inflates a layout whose root must be a RelativeLayout, verifies nineteen child ids in a fixed
 * order, and wraps the root, one container, six switches and three text views in a binding. All
 * the work is in the three-argument inflate; the one-argument overload passes no parent and does
 * not attach. A single missing id aborts the build with an exception naming that id, so no
 * partially filled binding is ever returned. The id checks run in ascending order, which sets
 * which missing view gets reported first.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Holds the root plus ten child views; every field is final and set once by the constructor.
 */
public final class DialogPrivacyGuardianBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * The six switches come from six consecutive ids, looked up in the same order as the field names
   * run from one to six.
   */
  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final SwitchCompat switchFive;

  @NonNull
  public final SwitchCompat switchSix;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Six of these parameters share the type SwitchCompat, so swapping two of them still compiles
   * and silently binds the wrong switch to a field; keep the argument order matched to the
   * parameter names.
   */
  public DialogPrivacyGuardianBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout optionsContainer, @NonNull SwitchCompat switchOne,
      @NonNull SwitchCompat switchTwo, @NonNull SwitchCompat switchThree,
      @NonNull SwitchCompat switchFour, @NonNull SwitchCompat switchFive,
      @NonNull SwitchCompat switchSix, @NonNull AppCompatTextView titleText,
      @NonNull TextView descriptionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.switchSix = switchSix;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(2131558866, parent, false);
    // Precondition: parent must not be null when attachToParent is true, or addView throws
    // NullPointerException. The root is attached before any lookup, so it stays in the parent even
    // if a lookup below fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lives outside the labeled block so the failing id survives the break and reaches the error
    // message.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root element is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) root;

      id = 2131363311;
      // Each findChildViewById call searches the root's descendants and yields null when the id is
      // absent; the first null leaves the block.
      LinearLayout dialogLlyt = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (dialogLlyt == null) {
        break missingId;
      }

      id = 2131363313;
      LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131363329;
      LinearLayout headerBgLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (headerBgLayout == null) {
        break missingId;
      }

      id = 2131363330;
      LinearLayout heroContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (heroContainer == null) {
        break missingId;
      }

      id = 2131363353;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363391;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131363396;
      // optionsContainer is the seventh check, so a missing view among the first six ids is
      // reported ahead of it.
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = 2131363425;
      LinearLayout optionSix = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (optionSix == null) {
        break missingId;
      }

      id = 2131363429;
      LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = 2131363990;
      // A view with this id that is not a SwitchCompat causes a ClassCastException here rather
      // than the missing-view exception.
      SwitchCompat switchOne = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchOne == null) {
        break missingId;
      }

      id = 2131363991;
      SwitchCompat switchTwo = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = 2131363992;
      SwitchCompat switchThree = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchThree == null) {
        break missingId;
      }

      id = 2131363993;
      SwitchCompat switchFour = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchFour == null) {
        break missingId;
      }

      id = 2131363994;
      SwitchCompat switchFive = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchFive == null) {
        break missingId;
      }

      id = 2131363995;
      SwitchCompat switchSix = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchSix == null) {
        break missingId;
      }

      id = 2131364161;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364190;
      TextView tvDescTwo = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      id = 2131364191;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364389;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new DialogPrivacyGuardianBinding(rootLayout, optionsContainer, switchOne, switchTwo,
          switchThree, switchFour, switchFive, switchSix, titleText, descriptionText, footerText);
    }
    // Example: if everything up to the third switch is found but the fourth switch lookup returns
    // null, id still holds that switch's id, so the message names it; switches five and six and
    // the text views are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
