/*
 * Binds the control layer of a short-video item: a ConstraintLayout holding play, mute and pause
 * icons, a thumbnail, six LinearLayout groups, three Lottie views, a SeekBar, and text views for
 * title, description, channel, view count and date. Unlike the other bindings here, the work is
 * split in two. inflate creates the tree and attaches it if asked, then hands it to the public
 * bind, which does all the lookups. Because of that split, bind can also wrap a ConstraintLayout
 * already nested inside another layout. This is how the media and web-player item bindings reuse
 * this control layer for their video_ui child.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView overlayIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Field names differ from the IDs they are read from: muteButton comes from R.id.extraButton2
   * and pauseButton from R.id.headButton. Search by ID when tracing a field back to the layout.
   */
  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  /**
   * The six LinearLayout fields map, in order, to menuleft, mlRoot, mlRoot2, mlRoot3, mlRoot4 and
   * mlRoot5.
   */
  @NonNull
  public final LinearLayout leftControls;

  @NonNull
  public final LinearLayout rightControls;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * The three Lottie fields come from mViewLoadingBox, mViewLoadingBox2 and mViewLoadingBox3,
   * matched in that order to like, comment and share.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LottieAnimationView commentAnimation;

  @NonNull
  public final LottieAnimationView shareAnimation;

  /**
   * The SeekBar comes from R.id.pb_video. The field and the constructor parameter are named seek,
   * while bind calls its local seekBar.
   */
  @NonNull
  public final SeekBar seek;

  /**
   * Held as a plain View, so whatever view class sits under R.id.txtMiniMessage is accepted
   * without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView dateText;

  /**
   * Takes 23 views and stores each without checks; only bind guarantees that none is null.
   * Argument order must match the field list. With many neighbours of the same type, such as the
   * six LinearLayouts or the three Lottie views, a swapped pair still compiles and binds the wrong
   * view.
   */
  public ItemShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView overlayIcon, @NonNull ImageView playIcon, @NonNull View topDivider,
      @NonNull ShapeableImageView thumbnail, @NonNull AppCompatImageView muteButton,
      @NonNull AppCompatImageView pauseButton, @NonNull LinearLayout leftControls,
      @NonNull LinearLayout rightControls, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout progressContainer, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout footerContainer, @NonNull LottieAnimationView likeAnimation,
      @NonNull LottieAnimationView commentAnimation, @NonNull LottieAnimationView shareAnimation,
      @NonNull SeekBar seek, @NonNull View dividerBottom, @NonNull TextView titleText,
      @NonNull AppCompatTextView descriptionText, @NonNull TextView channelName,
      @NonNull TextView viewCount, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.overlayIcon = overlayIcon;
    this.playIcon = playIcon;
    this.topDivider = topDivider;
    this.thumbnail = thumbnail;
    this.muteButton = muteButton;
    this.pauseButton = pauseButton;
    this.leftControls = leftControls;
    this.rightControls = rightControls;
    this.bottomBar = bottomBar;
    this.progressContainer = progressContainer;
    this.infoContainer = infoContainer;
    this.footerContainer = footerContainer;
    this.likeAnimation = likeAnimation;
    this.commentAnimation = commentAnimation;
    this.shareAnimation = shareAnimation;
    this.seek = seek;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.channelName = channelName;
    this.viewCount = viewCount;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that bind received, which is the nested video_ui view when this
    // binding was made by a parent binding.
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookup is delegated, so the error for a missing child comes from bind and names
    // that child's ID.
    return bind(root);
  }

  /**
   * Looks only among rootView's children and their descendants, and creates or attaches nothing.
   * rootView itself is cast to ConstraintLayout at the end, so it must be one.
   */
  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Twenty-three IDs are checked in the order below. The first null breaks to the error path
    // with id still set to it. For example, a layout lacking only pb_video passes the first
    // fifteen checks, then fails with pb_video's name.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView overlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.maxHorizontalDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.extraButton2;
      AppCompatImageView muteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.headButton;
      AppCompatImageView pauseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.menuleft;
      LinearLayout leftControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftControls == null) {
        break missingId;
      }

      id = R.id.mlRoot;
      LinearLayout rightControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightControls == null) {
        break missingId;
      }

      id = R.id.mlRoot2;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mlRoot3;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.mlRoot4;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.mlRoot5;
      LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mViewLoadingBox;
      LottieAnimationView likeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.mViewLoadingBox2;
      LottieAnimationView commentAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (commentAnimation == null) {
        break missingId;
      }

      id = R.id.mViewLoadingBox3;
      LottieAnimationView shareAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (shareAnimation == null) {
        break missingId;
      }

      id = R.id.pb_video;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtMiniMessage;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtSub;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView viewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // vs is required like the rest. A layout without a view under this ID fails to bind, and a
      // view of another class there throws ClassCastException from the Space cast.
      id = R.id.vs;
      Space vs = (Space) ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above. Keeping
      // the two aligned when adding a view makes a misplaced argument easier to spot.
      return new ItemShortVideoBinding((ConstraintLayout) rootView, overlayIcon, playIcon,
          topDivider, thumbnail, muteButton, pauseButton, leftControls, rightControls, bottomBar,
          progressContainer, infoContainer, footerContainer, likeAnimation, commentAnimation,
          shareAnimation, seekBar, dividerBottom, titleText, descriptionText, channelName,
          viewCount, dateText);
    }
    // rootView supplies the Resources, so a nested call reports the missing ID in the same
    // package:type/entry form as a top-level one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
