/*
 * Inflates a native-ad grid layout with a RelativeLayout root and verifies, in a fixed order, that
 * nine child views exist with the expected classes. The resulting binding holds only the root.
 * Each lookup exists to make inflate fail at once: a missing child throws NullPointerException
 * naming its ID, and a child of the wrong class throws ClassCastException from its cast.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

public final class NativeGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the root is stored, so callers reach the children through rootView themselves.
   */
  public NativeGridBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which the later lookups
    // and cast depend on. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(2131559135, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The checks run in order and the first null breaks out, so a layout missing both 2131362652
    // and 2131364530 reports only 2131362652.
    missingId: {
      id = 2131362518;
      ConstraintLayout clOuter = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clOuter == null) {
        break missingId;
      }

      id = 2131362652;
      CardView cvAdMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvAdMain == null) {
        break missingId;
      }

      id = 2131362655;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvMain == null) {
        break missingId;
      }

      id = 2131364509;
      // This ID is cast to TextView, so a Button or any other TextView subclass at this position
      // also passes.
      TextView mBtnAction = (TextView) ViewBindings.findChildViewById(root, id);
      if (mBtnAction == null) {
        break missingId;
      }

      id = 2131364513;
      TextView mCtvDescription = (TextView) ViewBindings.findChildViewById(root, id);
      if (mCtvDescription == null) {
        break missingId;
      }

      id = 2131364517;
      TextView mCtvHeadline = (TextView) ViewBindings.findChildViewById(root, id);
      if (mCtvHeadline == null) {
        break missingId;
      }

      id = 2131364521;
      AdIconView mIvIcon = (AdIconView) ViewBindings.findChildViewById(root, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = 2131364526;
      MediaView mMvPrimary = (MediaView) ViewBindings.findChildViewById(root, id);
      if (mMvPrimary == null) {
        break missingId;
      }

      id = 2131364530;
      TextView mTvAdTag = (TextView) ViewBindings.findChildViewById(root, id);
      if (mTvAdTag == null) {
        break missingId;
      }

      // The root cast runs after all nine lookups and throws ClassCastException if the root is not
      // a RelativeLayout.
      return new NativeGridBinding((RelativeLayout) root);
    }
    // This is reached only through a break, and id names the lookup that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
