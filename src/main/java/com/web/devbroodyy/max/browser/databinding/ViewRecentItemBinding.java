/*
 * Inflates the view_recent_item layout, finds six required children by resource id, and keeps all
 * of them next to the RelativeLayout root. Four of them are also published under a second name
 * pointing at the same objects, so text set through one name appears under the other. Lookups run
 * in a fixed order, and the first missing child aborts inflation with its resource name.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewRecentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  /* The recent file row's views under the names its holder reads them by: the file's title (subtitle line), size (duration line), length (title line) and the play mask (overlay). */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  /**
   * Assigns the six found views first, then fills the four alias fields from them. No view is
   * looked up twice.
   */
  public ViewRecentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvResolution, @NonNull TextView tvTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.image = image;
    this.ivIcon = ivIcon;
    this.tvCurrentTime = tvCurrentTime;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
    // Mind the crossing. subtitleText is tvTitle, while titleText is tvCurrentTime, so titleText
    // and tvTitle are different views. Code that mixes both naming schemes must not treat them as
    // one.
    this.subtitleText = tvTitle;
    this.durationText = tvResolution;
    this.titleText = tvCurrentTime;
    this.overlayView = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is attached by hand, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // image is the first lookup. If the layout lacks every child, the error names the image's
      // resource, and the later ids are never queried.
      id = 2131363174;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131363174);
      if (image == null) {
        break missingId;
      }

      id = 2131363213;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363213);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131364216;
      TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(root, 2131364216);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = 2131364268;
      TextView tvResolution = (TextView) ViewBindings.findChildViewById(root, 2131364268);
      if (tvResolution == null) {
        break missingId;
      }

      id = 2131364338;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, 2131364338);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131364437;
      // Looked up as a plain View with no cast, so any view type with this id passes the check.
      View viewMask = ViewBindings.findChildViewById(root, 2131364437);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root element to
      // be a RelativeLayout.
      return new ViewRecentItemBinding((RelativeLayout) root, image, ivIcon, tvCurrentTime,
          tvResolution, tvTitle, viewMask);
    }
    // For example, if only the mask is missing, five checks pass first, id holds the mask's id,
    // and the exception names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
