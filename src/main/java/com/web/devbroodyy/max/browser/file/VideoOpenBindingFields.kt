package com.web.devbroodyy.max.browser.file

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding

// The video screen's pause-ad views under the names its code uses (the binding's fields carry the
// names of the decompiled layout; the ids follow the original names' alphabetical order).

/** The pause-ad card. */
val ActivityVideoOpenBinding.clAd: ConstraintLayout get() = contentCL

/** The frame inside the pause-ad card that the ad view goes into. */
val ActivityVideoOpenBinding.flAd: FrameLayout get() = exoShutterFrame
