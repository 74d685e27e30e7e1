/*
 * Binds the item_short_video_yt item: a ConstraintLayout with a YTPlayerWebView, a View field
 * named mask, and a nested control layer bound through ItemShortVideoBinding.bind and exposed as
 * ctrl. Lookups run in the order video_ui, the numeric ID, then player_view_yt. The binding is
 * built only if all three succeed.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.video.YTPlayerWebView;

import androidx.viewbinding.ViewBindings;

public final class ItemShortVideoYtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemShortVideoBinding ctrl;

  @NonNull
  public final View mask;

  @NonNull
  public final YTPlayerWebView webview;

  public ItemShortVideoYtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemShortVideoBinding ctrl, @NonNull View mask,
      @NonNull YTPlayerWebView webview) {
    this.rootView = rootView;
    this.ctrl = ctrl;
    this.mask = mask;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoYtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_video_yt, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.video_ui;
      View videoUi = ViewBindings.findChildViewById(root, id);
      if (videoUi == null) {
        break missingId;
      }
      // A missing child inside video_ui throws from bind before either of the next two lookups
      // runs.
      ItemShortVideoBinding videoBinding = ItemShortVideoBinding.bind(videoUi);

      // This ID is a numeric literal rather than an R.id constant, so it stays fixed if resource
      // IDs are renumbered. On a miss, the error path passes it to getResourceName, which throws
      // Resources.NotFoundException, not the missing-view message, if no resource has that number.
      id = 2131363461;
      View overlayView = ViewBindings.findChildViewById(root, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.player_view_yt;
      YTPlayerWebView ytPlayer = (YTPlayerWebView) ViewBindings.findChildViewById(root, id);
      if (ytPlayer == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast.
      return new ItemShortVideoYtBinding((ConstraintLayout) root, videoBinding, overlayView,
          ytPlayer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
