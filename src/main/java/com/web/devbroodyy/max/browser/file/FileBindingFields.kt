package com.web.devbroodyy.max.browser.file

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivityPermissionMaskBinding
import com.web.devbroodyy.max.browser.databinding.ActivityPhotoOpenBinding

// The photo viewer's and the permission overlay's views under the names their code reads (the
// bindings keep the layouts' names, in id order: iv_back, iv_delete, iv_share).

val ActivityPhotoOpenBinding.ivBack: AppCompatImageView
    get() = imageView

val ActivityPhotoOpenBinding.ivDelete: AppCompatImageView
    get() = imageView2

val ActivityPhotoOpenBinding.ivShare: AppCompatImageView
    get() = imageView3

/** The overlay's explanation. */
val ActivityPermissionMaskBinding.messageText: TextView
    get() = dialogMessage

/** The overlay's "Got it". */
val ActivityPermissionMaskBinding.tvGotIt: TextView
    get() = dialogTitle
