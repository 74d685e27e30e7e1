/*
 * Inflates the item_video_list layout and collects fourteen child views under a LinearLayoutCompat
 * root into public final fields for one video row. The one-argument inflate delegates to the
 * three-argument form. That form inflates without attaching, optionally adds the root to parent,
 * then looks up each required view in a fixed order. The first lookup that returns null leaves a
 * labeled block and raises a NullPointerException naming that id; otherwise every view found goes
 * to the constructor. The constructor also sets resolutionList to the same RecyclerView as
 * tagList.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.base.widget.CircleProgress;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the icon_container id, not from an id that matches this field's name.
   */
  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Filled from the icon id, and it must be a ShapeableImageView or the cast in inflate fails.
   */
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * Filled from the progress id as this app's CircleProgress type.
   */
  @NonNull
  public final CircleProgress progress;

  /**
   * The same object is stored as resolutionList, so changing this list's adapter or items affects
   * both fields.
   */
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView duration;

  /**
   * Filled from the size_text id.
   */
  @NonNull
  public final AppCompatTextView channelName;

  /**
   * Filled from the title_text id.
   */
  @NonNull
  public final AppCompatTextView viewCount;

  /* The resolutions list under the name the row's expand action reads it by. */
  @NonNull
  public final RecyclerView resolutionList;


  /**
   * Arguments follow the field order below rootView, and inflate passes them in the order it
   * looked them up.
   */
  public ItemVideoListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout container,
      @NonNull FrameLayout thumbnailContainer, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatImageView playIcon, @NonNull ShapeableImageView cover,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView favoriteIcon,
      @NonNull AppCompatImageView moreIcon, @NonNull CircleProgress progress,
      @NonNull RecyclerView tagList, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView channelName,
      @NonNull AppCompatTextView viewCount) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.cover = cover;
    this.badgeIcon = badgeIcon;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
    this.progress = progress;
    this.tagList = tagList;
    this.title = title;
    this.duration = duration;
    this.channelName = channelName;
    this.viewCount = viewCount;
    // resolutionList has no parameter of its own, so both fields reference the one RecyclerView
    // passed as tagList.
    this.resolutionList = tagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params, and added by hand
    // afterwards. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    // Each step casts the found view to its field type. If the layout changes a view's class, the
    // result is a ClassCastException rather than the missing-view error.
    missingId: {
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      FrameLayout thumbnailContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.icon_container);
      if (thumbnailContainer == null) {
        id = R.id.icon_container;
        break missingId;
      }

      AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.thumbnail);
      if (thumbnail == null) {
        id = R.id.thumbnail;
        break missingId;
      }

      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.play_icon);
      if (playIcon == null) {
        id = R.id.play_icon;
        break missingId;
      }

      ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (cover == null) {
        id = R.id.icon;
        break missingId;
      }

      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.badge_icon);
      if (badgeIcon == null) {
        id = R.id.badge_icon;
        break missingId;
      }

      AppCompatImageView favoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.favorite_icon);
      if (favoriteIcon == null) {
        id = R.id.favorite_icon;
        break missingId;
      }

      AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.more_icon);
      if (moreIcon == null) {
        id = R.id.more_icon;
        break missingId;
      }

      CircleProgress progress = (CircleProgress) ViewBindings.findChildViewById(root, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.tag_list);
      if (tagList == null) {
        id = R.id.tag_list;
        break missingId;
      }

      // The row title comes from the video_title id.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.video_title);
      if (title == null) {
        id = R.id.video_title;
        break missingId;
      }

      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.duration);
      if (duration == null) {
        id = R.id.duration;
        break missingId;
      }

      AppCompatTextView channelName = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.size_text);
      if (channelName == null) {
        id = R.id.size_text;
        break missingId;
      }

      AppCompatTextView viewCount = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.title_text);
      if (viewCount == null) {
        id = R.id.title_text;
        break missingId;
      }

      // This root cast requires item_video_list to have a LinearLayoutCompat as its outer element.
      return new ItemVideoListBinding((LinearLayoutCompat) root, container,
          thumbnailContainer, thumbnail, playIcon, cover, badgeIcon, favoriteIcon, moreIcon,
          progress, tagList, title, duration, channelName, viewCount);
    }
    // This line is reached only through a break. For example, if more_icon is absent, the seven
    // earlier views were found and id holds more_icon here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
