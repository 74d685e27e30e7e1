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

import views.ViewFinder;

/**
 * Binding for R.layout.view_file_header. It keeps nineteen child views plus the root, which must
 * be a LinearLayout or the final cast throws ClassCastException.
 */
public final class ViewFileHeaderBinding implements ViewBinding {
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
   * Callers other than inflate must pass views in this exact order. Many share a type, so a swap
   * still compiles.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_file_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id being checked so the exception names the view that was not found.
    int id;
    missingId: {
      id = 2131362422;
      Button btnAllPermission = (Button) ViewFinder.findChildViewById(2131362422, root);
      if (btnAllPermission == null) {
        break missingId;
      }

      // These four ShapeableImageView lookups only check for presence. The results are discarded,
      // but a missing one still aborts inflation.
      id = 2131362657;
      if ((ShapeableImageView) ViewFinder.findChildViewById(2131362657, root) == null) {
        break missingId;
      }

      id = 2131362658;
      if ((ShapeableImageView) ViewFinder.findChildViewById(2131362658, root) == null) {
        break missingId;
      }

      id = 2131362659;
      if ((ShapeableImageView) ViewFinder.findChildViewById(2131362659, root) == null) {
        break missingId;
      }

      id = 2131362660;
      if ((ShapeableImageView) ViewFinder.findChildViewById(2131362660, root) == null) {
        break missingId;
      }

      id = 2131363314;
      LinearLayout llAudio = (LinearLayout) ViewFinder.findChildViewById(2131363314, root);
      if (llAudio == null) {
        break missingId;
      }

      // Required but not stored in any field.
      id = 2131363320;
      if ((LinearLayout) ViewFinder.findChildViewById(2131363320, root) == null) {
        break missingId;
      }

      id = 2131363333;
      LinearLayout llDatabase = (LinearLayout) ViewFinder.findChildViewById(2131363333, root);
      if (llDatabase == null) {
        break missingId;
      }

      id = 2131363338;
      LinearLayout llDoc = (LinearLayout) ViewFinder.findChildViewById(2131363338, root);
      if (llDoc == null) {
        break missingId;
      }

      id = 2131363339;
      LinearLayout llDocument = (LinearLayout) ViewFinder.findChildViewById(2131363339, root);
      if (llDocument == null) {
        break missingId;
      }

      id = 2131363355;
      LinearLayout llDownload = (LinearLayout) ViewFinder.findChildViewById(2131363355, root);
      if (llDownload == null) {
        break missingId;
      }

      id = 2131363375;
      LinearLayout llImage = (LinearLayout) ViewFinder.findChildViewById(2131363375, root);
      if (llImage == null) {
        break missingId;
      }

      id = 2131363430;
      LinearLayout llVideo = (LinearLayout) ViewFinder.findChildViewById(2131363430, root);
      if (llVideo == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayout llZips = (LinearLayout) ViewFinder.findChildViewById(2131363432, root);
      if (llZips == null) {
        break missingId;
      }

      // MultiCircleProgress is the app's own widget type, so the layout must declare that exact
      // class under this id.
      id = 2131363673;
      MultiCircleProgress multiProgress =
          (MultiCircleProgress) ViewFinder.findChildViewById(2131363673, root);
      if (multiProgress == null) {
        break missingId;
      }

      id = 2131364165;
      TextView txtAllInternal = (TextView) ViewFinder.findChildViewById(2131364165, root);
      if (txtAllInternal == null) {
        break missingId;
      }

      id = 2131364214;
      TextView txtAudioSize = (TextView) ViewFinder.findChildViewById(2131364214, root);
      if (txtAudioSize == null) {
        break missingId;
      }

      id = 2131364247;
      TextView txtDatabaseSize = (TextView) ViewFinder.findChildViewById(2131364247, root);
      if (txtDatabaseSize == null) {
        break missingId;
      }

      id = 2131364267;
      TextView txtDocSize = (TextView) ViewFinder.findChildViewById(2131364267, root);
      if (txtDocSize == null) {
        break missingId;
      }

      id = 2131364273;
      TextView txtDocumentSize = (TextView) ViewFinder.findChildViewById(2131364273, root);
      if (txtDocumentSize == null) {
        break missingId;
      }

      id = 2131364304;
      TextView txtDownloadsSize = (TextView) ViewFinder.findChildViewById(2131364304, root);
      if (txtDownloadsSize == null) {
        break missingId;
      }

      id = 2131364349;
      TextView txtImageSize = (TextView) ViewFinder.findChildViewById(2131364349, root);
      if (txtImageSize == null) {
        break missingId;
      }

      // Four more required TextViews that are checked but never stored.
      id = 2131364350;
      if ((TextView) ViewFinder.findChildViewById(2131364350, root) == null) {
        break missingId;
      }

      id = 2131364351;
      if ((TextView) ViewFinder.findChildViewById(2131364351, root) == null) {
        break missingId;
      }

      id = 2131364352;
      if ((TextView) ViewFinder.findChildViewById(2131364352, root) == null) {
        break missingId;
      }

      id = 2131364353;
      if ((TextView) ViewFinder.findChildViewById(2131364353, root) == null) {
        break missingId;
      }

      id = 2131364403;
      TextView txtVideoSize = (TextView) ViewFinder.findChildViewById(2131364403, root);
      if (txtVideoSize == null) {
        break missingId;
      }

      id = 2131364412;
      TextView txtZipsSize = (TextView) ViewFinder.findChildViewById(2131364412, root);
      if (txtZipsSize == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments follow constructor order.
      return new ViewFileHeaderBinding((LinearLayout) root, btnAllPermission, llAudio,
          llDatabase, llDoc, llDocument, llDownload, llImage, llVideo, llZips, multiProgress,
          txtAllInternal, txtAudioSize, txtDatabaseSize, txtDocSize, txtDocumentSize,
          txtDownloadsSize, txtImageSize, txtVideoSize, txtZipsSize);
    }
    // Only the first missing id is reported, because checks stop at the first null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
