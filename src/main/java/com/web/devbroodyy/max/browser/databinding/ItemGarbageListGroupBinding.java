/*
 * Inflates a ConstraintLayout row that holds an inner ConstraintLayout, two images, two text views
 * and three divider views. The static inflate method casts the root first and then looks up the
 * seven children in a fixed order. It builds the holder only when all are found, and otherwise
 * reports the first missing one by resource name. The root is stored in two fields, rootView and
 * constraintLayout, which refer to the same object.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemGarbageListGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutComment;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerCenter;

  @NonNull
  public final View viewDividerTop;

  public ItemGarbageListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutComment,
      @NonNull AppCompatImageView imageIcon, @NonNull ShapeableImageView imageView,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull View viewDivider,
      @NonNull View viewDividerCenter, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutComment = constraintLayoutComment;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.textName = textName;
    this.textTime = textTime;
    this.viewDivider = viewDivider;
    this.viewDividerCenter = viewDividerCenter;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGarbageListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarbageListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131558928, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) root;

      // From here each child is looked up in order, and the first null ends the block with id set
      // to its ID. For example, a missing time view leaves 2131364338 in id, and the three divider
      // lookups after it never run.
      id = 2131362541;
      ConstraintLayout constraintLayoutComment = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (constraintLayoutComment == null) {
        break missingId;
      }

      id = 2131363134;
      AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131363254;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364268;
      TextView textName = (TextView) ViewBindings.findChildViewById(root, id);
      if (textName == null) {
        break missingId;
      }

      id = 2131364338;
      TextView textTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (textTime == null) {
        break missingId;
      }

      id = 2131364439;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = 2131364441;
      View viewDividerCenter = ViewBindings.findChildViewById(root, id);
      if (viewDividerCenter == null) {
        break missingId;
      }

      id = 2131364449;
      View viewDividerTop = ViewBindings.findChildViewById(root, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // The root appears twice in the call, so rootView and constraintLayout are one object.
      // Padding or visibility set through either affects the whole row.
      return new ItemGarbageListGroupBinding(constraintLayout, constraintLayout,
          constraintLayoutComment, imageIcon, imageView, textName, textTime, viewDivider,
          viewDividerCenter, viewDividerTop);
    }
    // The ID left in id by the break is turned into its resource name, so the message names the
    // child the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
