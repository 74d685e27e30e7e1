/*
 * Inflates the dialog_download_tip layout and binds its LinearLayout root to a header, an icon, a
 * shaped logo, a tip list, a title and four numbered text views. Inflation looks up ten children
 * in order and throws at the first one missing. Several fields read IDs with different names, so
 * the mapping in inflate is what ties each field to the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class DialogDownloadTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RecyclerView tipList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The header comes first and the four text views last, which differs from the order in which the
   * fields are declared.
   */
  public DialogDownloadTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeableImageView logoImage, @NonNull RecyclerView tipList,
      @NonNull AppCompatTextView titleText, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.headerText = headerText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tipList = tipList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. A true attachToParent adds the root afterwards,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // The header text is read from the secondButton ID and must be an AppCompatTextView there,
      // or the cast throws.
      id = R.id.secondButton;
      AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ShapeableImageView flashLogo = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (flashLogo == null) {
        break missingId;
      }

      id = R.id.tipList;
      RecyclerView tipList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (tipList == null) {
        break missingId;
      }

      // The title comes from the tipTitle ID, and text1 below comes from messageText.
      id = R.id.tipTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView text1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text3 == null) {
        break missingId;
      }

      // text4 is the contentText view, while text2 and text3 use IDs of their own names.
      id = R.id.contentText;
      TextView text4 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text4 == null) {
        break missingId;
      }

      // The local flashLogo becomes the logoImage field.
      return new DialogDownloadTipBinding((LinearLayout) root, header, iconImage, flashLogo,
          tipList, titleText, text1, text2, text3, text4);
    }
    // Because each check breaks out at once, the reported ID is the earliest missing one in this
    // lookup order.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
