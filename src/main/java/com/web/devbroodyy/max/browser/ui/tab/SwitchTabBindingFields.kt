package com.web.devbroodyy.max.browser.ui.tab

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivitySwitchTabBinding

// The tab switcher's views under the names SwitchTabActivity reads (the binding keeps the
// layout's names): back, add and delete in the bottom bar, the normal and no-trace mode labels.

val ActivitySwitchTabBinding.ivBack: AppCompatImageView
    get() = firstImage

val ActivitySwitchTabBinding.ivAdd: AppCompatImageView
    get() = secondImage

val ActivitySwitchTabBinding.ivDelete: AppCompatImageView
    get() = thirdImage

val ActivitySwitchTabBinding.tvNormal: TextView
    get() = firstText

val ActivitySwitchTabBinding.tvNotrace: TextView
    get() = secondText
