/*
 * Binds the item_select_bookmark_folder row. It inflates the layout, requires two icons, a name
 * text and two divider views by ID, and exposes them with the LinearLayout root. Three of those
 * views also appear under second field names, so the binding has nine public fields but only six
 * distinct views. The first missing ID stops inflation with a NullPointerException naming that
 * resource.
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

import com.web.devbroodyy.max.browser.R;

public final class ItemSelectBookmarkFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView folderIcon;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  /* The folder row's start icon and connector lines under the names the folder picker reads them by. */
  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final View vRootLine;

  @NonNull
  public final View vChildLine;

  /**
   * The two AppCompatImageViews and the two Views are passed in pairs; swapping either pair
   * compiles but binds the wrong view, and the aliases follow whichever view was passed.
   */
  public ItemSelectBookmarkFolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView folderIcon, @NonNull AppCompatImageView secondaryIcon,
      @NonNull TextView folderNameText, @NonNull View divider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.folderIcon = folderIcon;
    this.folderNameText = folderNameText;
    this.secondaryIcon = secondaryIcon;
    // ivStart, vRootLine and vChildLine are set from secondaryIcon, divider and bottomDivider, so
    // each pair is one view; for example, hiding vRootLine hides divider.
    this.ivStart = secondaryIcon;
    this.vRootLine = divider;
    this.vChildLine = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_select_bookmark_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Because id is updated before each search, a break leaves it on the first absent view; if
    // folderIcon is found but secondaryIcon is not, the error names secondaryIcon's ID.
    missingId: {
      id = 2131363154;
      AppCompatImageView folderIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = 2131363254;
      AppCompatImageView secondaryIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = 2131364193;
      TextView folderNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (folderNameText == null) {
        break missingId;
      }

      id = 2131364433;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364448;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ItemSelectBookmarkFolderBinding((LinearLayout) root, folderIcon, secondaryIcon,
          folderNameText, divider, bottomDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
