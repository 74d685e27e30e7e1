/*
 * Binds the item_short_video_media item: a ConstraintLayout holding a Media3 PlayerView and a
 * nested child whose subtree is bound as an ItemShortVideoBinding and exposed as ctrl. inflate
 * finds the nested root, passes it to ItemShortVideoBinding.bind for its own children, then finds
 * the player view and builds the binding.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShortVideoMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemShortVideoBinding ctrl;

  @NonNull
  public final PlayerView player;

  public ItemShortVideoMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemShortVideoBinding ctrl, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.ctrl = ctrl;
    this.player = player;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_short_video_media, parent, false);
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
      // If any of the nested layer's 23 required children is missing, bind throws here, naming
      // that child, before player_view_local is checked. video_ui itself must be a
      // ConstraintLayout, or bind's cast throws.
      ItemShortVideoBinding videoBinding = ItemShortVideoBinding.bind(videoUi);

      id = R.id.player_view_local;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast.
      return new ItemShortVideoMediaBinding((ConstraintLayout) root, videoBinding, playerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
