package com.web.devbroodyy.max.browser.file

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding

// The video screen's views under the names its code uses (the binding's fields carry the names of
// the decompiled layout; the ids follow the original names' alphabetical order).

/** The pause-ad card. */
val ActivityVideoOpenBinding.clAd: ConstraintLayout get() = contentCL

/** The frame inside the pause-ad card that the ad view goes into. */
val ActivityVideoOpenBinding.flAd: FrameLayout get() = exoShutterFrame

/** Opens the video file in another app. */
val ActivityVideoOpenBinding.ivBrowser: AppCompatImageView get() = imageView2

/** Closes the screen. */
val ActivityVideoOpenBinding.ivClose: AppCompatImageView get() = imageView3

/** Shows the open video tabs. */
val ActivityVideoOpenBinding.ivList: AppCompatImageView get() = imageView6

/** Mutes or unmutes. */
val ActivityVideoOpenBinding.ivMute: AppCompatImageView get() = imageView7

/** Goes to the floating window. */
val ActivityVideoOpenBinding.ivPip: AppCompatImageView get() = imageView8

/** Shares the video. */
val ActivityVideoOpenBinding.ivShare: AppCompatImageView get() = imageView9

/** The video's title. */
val ActivityVideoOpenBinding.titleText: AppCompatTextView get() = textView2
