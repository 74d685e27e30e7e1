/*
 * Inflates a native-ad layout with a RelativeLayout root and checks, in a fixed order, eight
 * children: a nested RelativeLayout, a Button, three TextViews, an AdIconView, a MediaView and a
 * CardView. The binding holds only the root. The lookups make inflate fail at once, with a
 * NullPointerException naming the first absent ID or a ClassCastException when a child is not of
 * the cast class.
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

public final class NativeZenFocusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the root is kept; children must be looked up again through rootView.
   */
  public NativeZenFocusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeZenFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeZenFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own root and not the parent, which the lookups
    // and cast need.
    View root = inflater.inflate(2131559138, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first lookup must find a RelativeLayout child, separate from the root cast below. The
    // first null breaks out, so later IDs go unchecked.
    missingId: {
      id = 2131363840;
      RelativeLayout adViewMainContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (adViewMainContainer == null) {
        break missingId;
      }

      id = 2131364509;
      Button mBtnAction = (Button) ViewBindings.findChildViewById(root, id);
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

      id = 2131364534;
      CardView mcvMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (mcvMain == null) {
        break missingId;
      }

      // The root cast happens after all eight checks and throws ClassCastException for a
      // non-RelativeLayout root.
      return new NativeZenFocusBinding((RelativeLayout) root);
    }
    // For example, if everything up to the MediaView is found but 2131364530 is absent, id is
    // 2131364530 here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
