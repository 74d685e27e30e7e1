/*
 * Inflates a larger layout whose root is a LinearLayout and gathers twenty-nine of its child views
 * into final fields: buttons, images, eleven LinearLayout rows, two switches, text views and plain
 * Views. The single-argument inflate delegates to the three-argument one. That overload inflates,
 * optionally attaches, then walks the child ids in a fixed order, breaking out of a labeled block
 * at the first null. Four ids are checked only for presence and are not stored, but each is still
 * required. On success the constructor receives thirty views including the root. Otherwise the
 * last id tried is turned into a resource name for the NullPointerException message.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references only; it creates no views itself, and every reference comes from the one tree
 * inflated in inflate.
 */
public final class DialogMineBinding implements ViewBinding {
  /**
   * The same object inflate received from the inflater, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * The two title fields are typed AppCompatTextView while the other text fields are TextView, so
   * each cast in inflate must match the class the layout declares at that id, or it throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tertiaryTitle;

  @NonNull
  public final TextView bottomLeftText;

  @NonNull
  public final TextView bottomRightText;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final AppCompatTextView secondTitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  /**
   * line1, line2 and divider are kept as plain View, so their lookups involve no cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View divider;

  /**
   * Assigns its thirty arguments to fields in declaration order and validates none of them;
   * inflate is the path that guarantees they are non-null.
   */
  public DialogMineBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView rightArrow, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9, @NonNull LinearLayout row10,
      @NonNull LinearLayout row11, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull AppCompatTextView titleText,
      @NonNull TextView subtitle, @NonNull TextView tertiaryTitle,
      @NonNull TextView bottomLeftText, @NonNull TextView bottomRightText,
      @NonNull TextView copyright, @NonNull AppCompatTextView secondTitleText,
      @NonNull TextView detailText, @NonNull TextView summaryText, @NonNull View line1,
      @NonNull View line2, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.avatar = avatar;
    this.icon = icon;
    this.rightArrow = rightArrow;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.tertiaryTitle = tertiaryTitle;
    this.bottomLeftText = bottomLeftText;
    this.bottomRightText = bottomRightText;
    this.copyright = copyright;
    this.secondTitleText = secondTitleText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.line1 = line1;
    this.line2 = line2;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives the view layout params from parent; the
    // addView below is the only step that attaches it.
    View root = inflater.inflate(2131558862, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child view in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id set to the lookup that failed; the return inside the block runs only
    // when all lookups have succeeded.
    missingId: {
      id = 2131362420;
      // The same id is looked up as the first button in the news-report binding; ids are app-wide,
      // so each binding searches only its own inflated tree.
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      // This button and the next are required to exist but are not passed on; if either is
      // missing, inflation still fails.
      id = 2131362457;
      if ((Button) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131362473;
      if ((Button) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363124;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      // This image view is also required to be present but is not stored.
      id = 2131363198;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363231;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363247;
      AppCompatImageView rightArrow = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The eleven rows are looked up in ascending id order and map one-to-one onto row1 to row11
      // in the constructor.
      id = 2131363305;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131363306;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131363323;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131363325;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row4 == null) {
        break missingId;
      }

      id = 2131363342;
      LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row5 == null) {
        break missingId;
      }

      id = 2131363346;
      LinearLayout row6 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row6 == null) {
        break missingId;
      }

      id = 2131363366;
      LinearLayout row7 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row7 == null) {
        break missingId;
      }

      id = 2131363368;
      LinearLayout row8 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row8 == null) {
        break missingId;
      }

      id = 2131363392;
      LinearLayout row9 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row9 == null) {
        break missingId;
      }

      id = 2131363403;
      LinearLayout row10 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row10 == null) {
        break missingId;
      }

      id = 2131363405;
      LinearLayout row11 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row11 == null) {
        break missingId;
      }

      // A switch at this id must exist but is not kept; firstSwitch comes from the next id, not
      // this one.
      id = 2131363981;
      if ((SwitchCompat) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363982;
      SwitchCompat firstSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = 2131363986;
      SwitchCompat secondSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = 2131364160;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup order here follows ascending id, not field meaning, so a reported missing id
      // points at the first absent view in this sequence.
      id = 2131364204;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131364251;
      TextView tertiaryTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tertiaryTitle == null) {
        break missingId;
      }

      id = 2131364310;
      TextView bottomLeftText = (TextView) ViewBindings.findChildViewById(root, id);
      if (bottomLeftText == null) {
        break missingId;
      }

      id = 2131364332;
      TextView bottomRightText = (TextView) ViewBindings.findChildViewById(root, id);
      if (bottomRightText == null) {
        break missingId;
      }

      id = 2131364374;
      TextView copyright = (TextView) ViewBindings.findChildViewById(root, id);
      if (copyright == null) {
        break missingId;
      }

      id = 2131364388;
      AppCompatTextView secondTitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = 2131364399;
      TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364400;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131364435;
      View line1 = ViewBindings.findChildViewById(root, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131364450;
      View line2 = ViewBindings.findChildViewById(root, id);
      if (line2 == null) {
        break missingId;
      }

      // The divider uses the same id as in the other dialog bindings shown; each binding searches
      // only its own tree.
      id = 2131364456;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // All lookups are non-null here; the cast of root to LinearLayout is the only remaining way
      // this return can fail.
      return new DialogMineBinding((LinearLayout) root, button, avatar, icon, rightArrow, row1,
          row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, firstSwitch, secondSwitch,
          titleText, subtitle, tertiaryTitle, bottomLeftText, bottomRightText, copyright,
          secondTitleText, detailText, summaryText, line1, line2, divider);
    }
    // Reached only by a break: if, say, the subtitle lookup were the first to fail, id would hold
    // the subtitle id and the message would carry its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
