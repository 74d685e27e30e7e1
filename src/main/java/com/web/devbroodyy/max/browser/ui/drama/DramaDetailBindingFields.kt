package com.web.devbroodyy.max.browser.ui.drama

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDramaDetailBinding

// The drama detail screen's ad views under the names its code reads. The binding keeps the
// layout's names; its lookups follow the ids' (alphabetical) order: cv_ad, fl_banner, iv_back,
// iv_close_ad, rl_ad, v_banner_line.

/** The card of the native ad. */
val ActivityDramaDetailBinding.cvAd: CardView
    get() = coverCard

/** The button that closes the native ad. */
val ActivityDramaDetailBinding.ivCloseAd: AppCompatImageView
    get() = favoriteButton

/** The native ad's container. */
val ActivityDramaDetailBinding.rlAd: RelativeLayout
    get() = bottomBar

/** The banner ad's container. */
val ActivityDramaDetailBinding.flBanner: FrameLayout
    get() = videoContainer

/** The line over the banner. */
val ActivityDramaDetailBinding.vBannerLine: View
    get() = divider

/** The playback controls (title, seek bar, time, episode) that a tap on the player shows and hides. */
val ActivityDramaDetailBinding.controlsGroup: View
    get() = root.findViewById<View>(R.id.drama_controls)!!
