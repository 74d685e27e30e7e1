/*
 * Inflates a native-ad layout with a RelativeLayout root and checks, in a fixed order, that nine
 * child views are present. Each lookup also casts the view to an expected class, so a child of the
 * wrong class throws ClassCastException during inflate. The binding keeps only the root and the
 * view at one ID, as rootView and contentView. The other lookups just confirm that their views
 * exist, and the first missing one ends inflation with a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

public final class NativeDramaPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view found at ID 2131364430, the third lookup in inflate. It is typed as a plain
   * View, so any view class passes that check.
   */
  @NonNull
  public final View contentView;

  public NativeDramaPlayBinding(@NonNull RelativeLayout rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeDramaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeDramaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and root stays the
    // inflated layout itself.
    View root = inflater.inflate(2131559134, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run top to bottom and stop at the first null, so any later IDs are never
    // checked.
    missingId: {
      id = 2131362518;
      ConstraintLayout clOuter = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clOuter == null) {
        break missingId;
      }

      id = 2131362661;
      CardView cvAdMain = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvAdMain == null) {
        break missingId;
      }

      id = 2131364430;
      View mViewSpace = ViewBindings.findChildViewById(root, id);
      if (mViewSpace == null) {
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

      // Of the nine views found, only the one at 2131364430 is passed on. The root cast runs last
      // and throws ClassCastException if the layout's root is not a RelativeLayout.
      return new NativeDramaPlayBinding((RelativeLayout) root, mViewSpace);
    }
    // For example, if every lookup up to the MediaView succeeds but 2131364530 is absent, id holds
    // 2131364530 and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
