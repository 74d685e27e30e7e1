/*
 * Inflates the dialog_detect_link layout and binds its LinearLayout root to an action label, a
 * shaped icon, an arrow image, a link container and two text lines. A caller gets an instance only
 * through inflate, which looks up the six children in a fixed order and passes them to the
 * constructor. The constructor's parameter order differs from the field order, so arguments must
 * be matched by type and position, not by the listing of fields. Any missing child ends inflation
 * with an exception that names the missing ID.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class DialogDetectLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView urlText;

  /**
   * Parameters come in lookup order (action, icon, arrow, container, title, url), not in the order
   * the fields are declared.
   */
  public DialogDetectLinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull ShapeableImageView iconImage,
      @NonNull AppCompatImageView arrowImage, @NonNull LinearLayout linkContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView urlText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.linkContainer = linkContainer;
    this.actionText = actionText;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. A true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detect_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = R.id.actionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (actionText == null) {
        break missingId;
      }

      // iconImage is bound to the view with the logoImage ID. A view of another class under that
      // ID makes the cast throw ClassCastException.
      id = R.id.logoImage;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      LinearLayout linkContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // urlText is the contentText view of this layout.
      id = R.id.contentText;
      AppCompatTextView urlText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (urlText == null) {
        break missingId;
      }

      return new DialogDetectLinkBinding((LinearLayout) root, actionText, iconImage,
          arrowImage, linkContainer, titleText, urlText);
    }
    // Only the first missing child is reported, because each null check breaks out at once. The
    // root may already be in parent when this throws.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
