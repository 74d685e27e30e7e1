package com.web.devbroodyy.max.browser.ui.focus

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivityFocusResultBinding

// The scan result screen's views under the names its code reads. The binding keeps the layout's
// names; the ids follow the names' alphabetical order (iv_icon, rl_native, tv_detail, tv_extra,
// v_native).

/** The icon of the result's kind (URL, text, Wi-Fi ...). */
val ActivityFocusResultBinding.iconImage: AppCompatImageView
    get() = shareButton

/** The result's main text. */
val ActivityFocusResultBinding.detailText: TextView
    get() = countText

/** The result's second line. */
val ActivityFocusResultBinding.extraText: TextView
    get() = durationText

/** The native ad's container. */
val ActivityFocusResultBinding.rlNative: RelativeLayout
    get() = summaryPanel

/** The line over the native ad. */
val ActivityFocusResultBinding.vNative: View
    get() = divider
