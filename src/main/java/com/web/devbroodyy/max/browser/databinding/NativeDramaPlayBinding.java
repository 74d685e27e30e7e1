package com.web.devbroodyy.max.browser.databinding;

import binding.ViewBinding;
import views.ViewFinder;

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

/**
 * Binds a native ad layout but exposes only the root and, as contentView, the view found under the
 * mViewSpace ID.
 */
public final class NativeDramaPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
    // The parent only supplies layout parameters. Attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(2131559134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every view below must exist, even though only one is kept. The first missing one in this
    // order stops binding and is named in the exception.
    missingId: {
      id = 2131362518;
      ConstraintLayout clOuter = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
      if (clOuter == null) {
        break missingId;
      }

      id = 2131362661;
      CardView cvAdMain = (CardView) ViewFinder.findChildViewById(id, root);
      if (cvAdMain == null) {
        break missingId;
      }

      id = 2131364430;
      View mViewSpace = ViewFinder.findChildViewById(id, root);
      if (mViewSpace == null) {
        break missingId;
      }

      id = 2131364509;
      // The cast requires a Button under this ID. A plain TextView there throws
      // ClassCastException.
      Button mBtnAction = (Button) ViewFinder.findChildViewById(id, root);
      if (mBtnAction == null) {
        break missingId;
      }

      id = 2131364513;
      TextView mCtvDescription = (TextView) ViewFinder.findChildViewById(id, root);
      if (mCtvDescription == null) {
        break missingId;
      }

      id = 2131364517;
      TextView mCtvHeadline = (TextView) ViewFinder.findChildViewById(id, root);
      if (mCtvHeadline == null) {
        break missingId;
      }

      id = 2131364521;
      AdIconView mIvIcon = (AdIconView) ViewFinder.findChildViewById(id, root);
      if (mIvIcon == null) {
        break missingId;
      }

      id = 2131364526;
      MediaView mMvPrimary = (MediaView) ViewFinder.findChildViewById(id, root);
      if (mMvPrimary == null) {
        break missingId;
      }

      id = 2131364530;
      TextView mTvAdTag = (TextView) ViewFinder.findChildViewById(id, root);
      if (mTvAdTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. mViewSpace is kept as a plain View, so any View type
      // under that ID is accepted.
      return new NativeDramaPlayBinding((RelativeLayout) root, mViewSpace);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
