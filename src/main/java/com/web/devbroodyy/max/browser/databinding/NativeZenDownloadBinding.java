/*
 * Inflates a native-ad layout with a RelativeLayout root and checks that eight children are
 * present: two CardViews, a Button, three TextViews, an AdIconView and a MediaView. The binding
 * keeps only the root. The lookups make inflate fail at once, either with a NullPointerException
 * naming the first missing ID or with a ClassCastException when a child has another class.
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

public final class NativeZenDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes only the root; children must be found again through rootView if needed.
   */
  public NativeZenDownloadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeZenDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeZenDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root rather than the parent, which the
    // lookups and final cast rely on.
    View root = inflater.inflate(2131559136, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in order and stop at the first null, so only the first missing ID is
    // reported even if several are absent.
    missingId: {
      id = 2131362655;
      CardView cvAdMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvAdMain == null) {
        break missingId;
      }

      id = 2131362661;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvMain == null) {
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

      // The cast to RelativeLayout comes after all eight checks and throws ClassCastException for
      // any other root type.
      return new NativeZenDownloadBinding((RelativeLayout) root);
    }
    // For example, if both CardViews and the Button are found but 2131364513 is not, id is
    // 2131364513 here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
