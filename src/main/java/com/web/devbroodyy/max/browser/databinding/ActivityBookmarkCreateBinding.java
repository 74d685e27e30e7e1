/*
 * Binds the bookmark editor layout: back button, header text, loading image, name and url fields,
 * a folder row with its label and arrow, an add-navigation row, a favourite toggle, a submit
 * button, and the content container. inflate creates the layout and hands its root to bind. bind
 * looks up thirteen views by id in a fixed order and throws on the first one missing. Every field
 * is public and final, so the screen reads its views straight from the binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.activity_bookmark_create (the bookmark editor).
 */
public final class ActivityBookmarkCreateBinding implements ViewBinding {
  /**
   * The layout root, distinct from contentLayout, which is a LinearLayout found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final TextView selectionLabel;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llAddNavigation;

  @NonNull
  public final AppCompatImageView favoriteToggle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Public, so a binding can also be built from views made without inflating; nothing here checks
   * that the views share one root.
   */
  public ActivityBookmarkCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView ivBack, @NonNull TextView tvHeaderText, @NonNull AppCompatImageView ivLoading, @NonNull EditText edtName, @NonNull EditText edtUrl, @NonNull LinearLayout llFolder, @NonNull TextView selectionLabel, @NonNull TextView tvUrl, @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llAddNavigation, @NonNull AppCompatImageView favoriteToggle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.tvHeaderText = tvHeaderText;
    this.ivLoading = ivLoading;
    this.edtName = edtName;
    this.edtUrl = edtUrl;
    this.llFolder = llFolder;
    this.selectionLabel = selectionLabel;
    this.tvUrl = tvUrl;
    this.ivArrow = ivArrow;
    this.llAddNavigation = llAddNavigation;
    this.favoriteToggle = favoriteToggle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches once when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bookmark_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by inflate, and usable on a root inflated elsewhere, as long as it is this layout's root.
   */
  @NonNull
  public static ActivityBookmarkCreateBinding bind(@NonNull View root) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. If ll_folder were
    // absent, for example, the lookups through edtUrl succeed, id becomes R.id.ll_folder, and the
    // message names that id. Views later in the order are never checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(root, id);
      if (tvHeaderText == null) {
        break missingId;
      }
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(root, id);
      if (ivLoading == null) {
        break missingId;
      }
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(root, id);
      if (edtName == null) {
        break missingId;
      }
      id = R.id.edt_url;
      EditText edtUrl = ViewBindings.findChildViewById(root, id);
      if (edtUrl == null) {
        break missingId;
      }
      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(root, id);
      if (llFolder == null) {
        break missingId;
      }
      id = R.id.selection_label;
      TextView selectionLabel = ViewBindings.findChildViewById(root, id);
      if (selectionLabel == null) {
        break missingId;
      }
      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(root, id);
      if (tvUrl == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(root, id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.ll_add_navigation;
      LinearLayout llAddNavigation = ViewBindings.findChildViewById(root, id);
      if (llAddNavigation == null) {
        break missingId;
      }
      id = R.id.favorite_toggle;
      AppCompatImageView favoriteToggle = ViewBindings.findChildViewById(root, id);
      if (favoriteToggle == null) {
        break missingId;
      }
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(root, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityBookmarkCreateBinding((LinearLayout) root, contentLayout, ivBack, tvHeaderText, ivLoading, edtName, edtUrl, llFolder, selectionLabel, tvUrl, ivArrow, llAddNavigation, favoriteToggle, tvSubmit);
    }
    // Resolves the failing id to its resource name, so the message says which view the layout
    // lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
