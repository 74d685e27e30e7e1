/*
 * Inflates one layout and holds typed references to its root LinearLayout and sixteen of its child
 * views, so callers reach them as fields instead of looking them up by id. Both inflate overloads
 * end in the three-argument one. That overload inflates the layout, attaches it to a parent if
 * asked, then looks up a fixed sequence of child ids in order. Some ids are only checked for
 * presence and not kept in a field, yet a missing one still stops construction. When every lookup
 * succeeds the constructor receives the found views; otherwise a NullPointerException names the
 * first id that was absent.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogLongClickBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns; inflate casts the inflated root to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  @NonNull
  public final RelativeLayout row8;

  @NonNull
  public final RelativeLayout row9;

  @NonNull
  public final RelativeLayout row10;

  @NonNull
  public final RelativeLayout row11;

  @NonNull
  public final RelativeLayout row12;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Only stores its arguments and checks none of them, so a caller other than inflate must pass
   * non-null views in exactly this parameter order.
   */
  public DialogLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4,
      @NonNull RelativeLayout row5, @NonNull RelativeLayout row6, @NonNull RelativeLayout row7,
      @NonNull RelativeLayout row8, @NonNull RelativeLayout row9, @NonNull RelativeLayout row10,
      @NonNull RelativeLayout row11, @NonNull RelativeLayout row12,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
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
    this.row12 = row12;
    this.toggleSwitch = toggleSwitch;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view; the explicit addView below then attaches it only on request.
    View root = inflater.inflate(2131558861, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every required child view in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it just
    // tried, so the code after the block knows which view was missing; reaching the return inside
    // means every lookup succeeded.
    missingId: {
      id = 2131363142;
      // This image view and the others checked the same way are required to exist but are not
      // passed to the constructor; if any is absent, inflation still fails.
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363143;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363158;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363174;
      // The cast applies only to a found view; if the view at this id is of another class the cast
      // throws ClassCastException instead of breaking out, while a null result passes the cast and
      // is caught by the check below.
      ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131363188;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363189;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363190;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363191;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363199;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363200;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363218;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363223;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363251;
      if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // The twelve RelativeLayout rows are looked up in ascending id order and handed to the
      // constructor as row1 to row12 in that same order.
      id = 2131363331;
      RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131363332;
      RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131363345;
      RelativeLayout row3 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131363358;
      RelativeLayout row4 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row4 == null) {
        break missingId;
      }

      id = 2131363359;
      RelativeLayout row5 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row5 == null) {
        break missingId;
      }

      id = 2131363360;
      RelativeLayout row6 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row6 == null) {
        break missingId;
      }

      id = 2131363361;
      RelativeLayout row7 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row7 == null) {
        break missingId;
      }

      id = 2131363369;
      RelativeLayout row8 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row8 == null) {
        break missingId;
      }

      id = 2131363370;
      RelativeLayout row9 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row9 == null) {
        break missingId;
      }

      id = 2131363381;
      RelativeLayout row10 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row10 == null) {
        break missingId;
      }

      id = 2131363387;
      RelativeLayout row11 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row11 == null) {
        break missingId;
      }

      id = 2131363408;
      RelativeLayout row12 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (row12 == null) {
        break missingId;
      }

      // Resource ids are shared across the app, so the same id can appear in other layouts;
      // findChildViewById only searches this inflated tree.
      id = 2131363983;
      SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131364377;
      TextView label = (TextView) ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      id = 2131364456;
      // Kept as a plain View, so any view class at this id is accepted without a cast.
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // Every lookup has already returned non-null by this point, so the constructor gets no null
      // view; only the root cast can still fail here.
      return new DialogLongClickBinding((LinearLayout) root, shapeImage, row1, row2, row3, row4,
          row5, row6, row7, row8, row9, row10, row11, row12, toggleSwitch, label, divider);
    }
    // Reached only through a break: getResourceName turns the last id tried into its resource
    // name, so if the row5 lookup was the first to fail the message names that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
