/*
 * Inflates the view_file_header layout, checks in a fixed order that every required child exists,
 * and exposes the found widgets as final public fields. Those fields are a Button, eight
 * LinearLayouts, a MultiCircleProgress and nine TextViews. The static inflate overloads are the
 * entry point, and they call the constructor only after every lookup succeeds, so each field is
 * non-null. Several ids are looked up only to confirm they exist and are then dropped. The layout
 * must still contain them, but callers get no handle to them.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.base.widget.MultiCircleProgress;

import androidx.viewbinding.ViewBindings;

public final class ViewFileHeaderBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. The cast in inflate requires the layout's root element
   * to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAllPermission;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llDatabase;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llZips;

  /**
   * Custom progress widget from the app's ui package. This binding only holds the reference and
   * sets nothing on it.
   */
  @NonNull
  public final MultiCircleProgress multiProgress;

  @NonNull
  public final TextView txtAllInternal;

  @NonNull
  public final TextView txtAudioSize;

  @NonNull
  public final TextView txtDatabaseSize;

  @NonNull
  public final TextView txtDocSize;

  @NonNull
  public final TextView txtDocumentSize;

  @NonNull
  public final TextView txtDownloadsSize;

  @NonNull
  public final TextView txtImageSize;

  @NonNull
  public final TextView txtVideoSize;

  @NonNull
  public final TextView txtZipsSize;

  /**
   * Only assigns and does no checks. The inflate methods are what guarantee non-null arguments, so
   * anyone calling this directly must supply all 20 views.
   */
  public ViewFileHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllPermission,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llDatabase,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llZips,
      @NonNull MultiCircleProgress multiProgress, @NonNull TextView txtAllInternal,
      @NonNull TextView txtAudioSize, @NonNull TextView txtDatabaseSize,
      @NonNull TextView txtDocSize, @NonNull TextView txtDocumentSize,
      @NonNull TextView txtDownloadsSize, @NonNull TextView txtImageSize,
      @NonNull TextView txtVideoSize, @NonNull TextView txtZipsSize) {
    this.rootView = rootView;
    this.btnAllPermission = btnAllPermission;
    this.llAudio = llAudio;
    this.llDatabase = llDatabase;
    this.llDoc = llDoc;
    this.llDocument = llDocument;
    this.llDownload = llDownload;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.llZips = llZips;
    this.multiProgress = multiProgress;
    this.txtAllInternal = txtAllInternal;
    this.txtAudioSize = txtAudioSize;
    this.txtDatabaseSize = txtDatabaseSize;
    this.txtDocSize = txtDocSize;
    this.txtDocumentSize = txtDocumentSize;
    this.txtDownloadsSize = txtDownloadsSize;
    this.txtImageSize = txtImageSize;
    this.txtVideoSize = txtVideoSize;
    this.txtZipsSize = txtZipsSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_ attributes
    // on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false so that the view is attached once, by the addView below.
    View root = inflater.inflate(R.layout.view_file_header, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before the child
    // checks, so if a check fails, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress. Each failed check leaves the labelled block with id
    // holding the missing view's id, which the code after the block reports.
    int id;
    missingId: {
      id = 2131362422;
      Button btnAllPermission = (Button) ViewBindings.findChildViewById(root, 2131362422);
      if (btnAllPermission == null) {
        break missingId;
      }

      // This ShapeableImageView and the three after it are presence-only checks. Their results are
      // discarded, so they cannot be reached from this binding.
      id = 2131362657;
      if ((ShapeableImageView) ViewBindings.findChildViewById(root, 2131362657) == null) {
        break missingId;
      }

      id = 2131362658;
      if ((ShapeableImageView) ViewBindings.findChildViewById(root, 2131362658) == null) {
        break missingId;
      }

      id = 2131362659;
      if ((ShapeableImageView) ViewBindings.findChildViewById(root, 2131362659) == null) {
        break missingId;
      }

      id = 2131362660;
      if ((ShapeableImageView) ViewBindings.findChildViewById(root, 2131362660) == null) {
        break missingId;
      }

      id = 2131363314;
      LinearLayout llAudio = (LinearLayout) ViewBindings.findChildViewById(root, 2131363314);
      if (llAudio == null) {
        break missingId;
      }

      // This LinearLayout is required but not kept, unlike the LinearLayouts stored on either side
      // of it.
      id = 2131363320;
      if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363320) == null) {
        break missingId;
      }

      id = 2131363333;
      LinearLayout llDatabase = (LinearLayout) ViewBindings.findChildViewById(root, 2131363333);
      if (llDatabase == null) {
        break missingId;
      }

      id = 2131363338;
      LinearLayout llDoc = (LinearLayout) ViewBindings.findChildViewById(root, 2131363338);
      if (llDoc == null) {
        break missingId;
      }

      id = 2131363339;
      LinearLayout llDocument = (LinearLayout) ViewBindings.findChildViewById(root, 2131363339);
      if (llDocument == null) {
        break missingId;
      }

      id = 2131363355;
      LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(root, 2131363355);
      if (llDownload == null) {
        break missingId;
      }

      id = 2131363375;
      LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(root, 2131363375);
      if (llImage == null) {
        break missingId;
      }

      id = 2131363430;
      LinearLayout llVideo = (LinearLayout) ViewBindings.findChildViewById(root, 2131363430);
      if (llVideo == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayout llZips = (LinearLayout) ViewBindings.findChildViewById(root, 2131363432);
      if (llZips == null) {
        break missingId;
      }

      id = 2131363673;
      MultiCircleProgress multiProgress =
          (MultiCircleProgress) ViewBindings.findChildViewById(root, 2131363673);
      if (multiProgress == null) {
        break missingId;
      }

      id = 2131364165;
      TextView txtAllInternal = (TextView) ViewBindings.findChildViewById(root, 2131364165);
      if (txtAllInternal == null) {
        break missingId;
      }

      id = 2131364214;
      TextView txtAudioSize = (TextView) ViewBindings.findChildViewById(root, 2131364214);
      if (txtAudioSize == null) {
        break missingId;
      }

      id = 2131364247;
      TextView txtDatabaseSize = (TextView) ViewBindings.findChildViewById(root, 2131364247);
      if (txtDatabaseSize == null) {
        break missingId;
      }

      id = 2131364267;
      TextView txtDocSize = (TextView) ViewBindings.findChildViewById(root, 2131364267);
      if (txtDocSize == null) {
        break missingId;
      }

      id = 2131364273;
      TextView txtDocumentSize = (TextView) ViewBindings.findChildViewById(root, 2131364273);
      if (txtDocumentSize == null) {
        break missingId;
      }

      id = 2131364304;
      TextView txtDownloadsSize = (TextView) ViewBindings.findChildViewById(root, 2131364304);
      if (txtDownloadsSize == null) {
        break missingId;
      }

      id = 2131364349;
      TextView txtImageSize = (TextView) ViewBindings.findChildViewById(root, 2131364349);
      if (txtImageSize == null) {
        break missingId;
      }

      // Four consecutive TextView ids are checked for presence only. They are not among the
      // fields, so callers cannot reach them through the binding.
      id = 2131364350;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364350) == null) {
        break missingId;
      }

      id = 2131364351;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364351) == null) {
        break missingId;
      }

      id = 2131364352;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364352) == null) {
        break missingId;
      }

      id = 2131364353;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364353) == null) {
        break missingId;
      }

      id = 2131364403;
      TextView txtVideoSize = (TextView) ViewBindings.findChildViewById(root, 2131364403);
      if (txtVideoSize == null) {
        break missingId;
      }

      id = 2131364412;
      TextView txtZipsSize = (TextView) ViewBindings.findChildViewById(root, 2131364412);
      if (txtZipsSize == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The 19 stored views are passed in the order
      // they were found, which matches the constructor's parameter order.
      return new ViewFileHeaderBinding((LinearLayout) root, btnAllPermission, llAudio,
          llDatabase, llDoc, llDocument, llDownload, llImage, llVideo, llZips, multiProgress,
          txtAllInternal, txtAudioSize, txtDatabaseSize, txtDocSize, txtDocumentSize,
          txtDownloadsSize, txtImageSize, txtVideoSize, txtZipsSize);
    }
    // For example, if the MultiCircleProgress is absent, the 14 earlier checks passed and id was
    // last set to its id. The message then carries that view's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
