/*
 * Inflates a native-ad layout with a RelativeLayout root and verifies, in a fixed order, eight
 * children: a CardView, a Button, three TextViews, an AdIconView, a MediaView and another
 * CardView. Only the root ends up in the binding. The lookups make inflate fail at once, either
 * with a NullPointerException naming the first absent ID or with a ClassCastException when a child
 * has an unexpected class.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

public final class NativeZenHistoryDetailDBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes the root alone, so children are reached only through rootView.
   */
  public NativeZenHistoryDetailDBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeZenHistoryDetailDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeZenHistoryDetailDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own root, not the parent, which the lookups and
    // final cast rely on.
    View root = inflater.inflate(2131559140, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The block returns after eight successful lookups or breaks at the first null, leaving id set
    // to that lookup's value.
    missingId: {
      id = 2131362664;
      CardView cvAdMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvAdMain == null) {
        break missingId;
      }

      id = 2131364512;
      Button mBtnAction = (Button) ViewBindings.findChildViewById(root, id);
      if (mBtnAction == null) {
        break missingId;
      }

      id = 2131364516;
      TextView mCtvDescription = (TextView) ViewBindings.findChildViewById(root, id);
      if (mCtvDescription == null) {
        break missingId;
      }

      id = 2131364520;
      TextView mCtvHeadline = (TextView) ViewBindings.findChildViewById(root, id);
      if (mCtvHeadline == null) {
        break missingId;
      }

      id = 2131364524;
      AdIconView mIvIcon = (AdIconView) ViewBindings.findChildViewById(root, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = 2131364529;
      MediaView mMvPrimary = (MediaView) ViewBindings.findChildViewById(root, id);
      if (mMvPrimary == null) {
        break missingId;
      }

      id = 2131364533;
      TextView mTvAdTag = (TextView) ViewBindings.findChildViewById(root, id);
      if (mTvAdTag == null) {
        break missingId;
      }

      id = 2131364536;
      CardView mcvMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (mcvMain == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new NativeZenHistoryDetailDBinding((RelativeLayout) root);
    }
    // For example, if all lookups through the MediaView succeed but 2131364533 is absent, id holds
    // 2131364533 and the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
