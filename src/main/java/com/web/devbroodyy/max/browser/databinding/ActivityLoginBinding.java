/*
 * Inflates R.layout.activity_login and keeps typed references to its LinearLayout root, its back
 * image, its Google login row and its title text. Inflation works like the other layouts here: the
 * layout is inflated detached and added to the parent only on request. Then the three children are
 * looked up in order: back image, login row, title. Any child that is absent stops construction
 * with a NullPointerException naming its resource, so a binding that exists always has every field
 * set.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.web.devbroodyy.max.browser.R;

/**
 * Binding for R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlLoginGoogle;

  @NonNull
  public final TextView tvTitle;

  public ActivityLoginBinding(@NonNull LinearLayout rootView,
                              @NonNull AppCompatImageView ivBack,
                              @NonNull RelativeLayout rlLoginGoogle,
                              @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlLoginGoogle = rlLoginGoogle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself, not the parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    int id;
    // On each break, id keeps the id of the view that was missing. If iv_back and rl_login_google
    // exist but tv_title does not, the error names tv_title.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_login_google;
      RelativeLayout rlLoginGoogle = ViewBindings.findChildViewById(root, id);
      if (rlLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and each lookup's result must match its declared type, or
      // a ClassCastException follows.
      return new ActivityLoginBinding((LinearLayout) root, ivBack, rlLoginGoogle, tvTitle);
    }
    // getResourceName turns the failing integer id back into its package:type/name form for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
