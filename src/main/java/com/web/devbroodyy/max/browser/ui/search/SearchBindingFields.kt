package com.web.devbroodyy.max.browser.ui.search

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivitySearchBinding
import com.web.devbroodyy.max.browser.databinding.LayoutSearchInputBinding

// The search screen's views under the names SearchActivity reads (the binding keeps the layout's
// names, whose ids sort in the same order: fl_ad before fl_delete).

/** The native-ad slot above the suggestions. */
val ActivitySearchBinding.flAd: FrameLayout
    get() = startFrame

/** The "clear history" button's frame. */
val ActivitySearchBinding.flDelete: FrameLayout
    get() = endFrame

/** The screen's background (a tap outside the lists). */
val ActivitySearchBinding.rlBg: RelativeLayout
    get() = rootLayout

/** The "more/less" text under the history chips. */
val ActivitySearchBinding.tvExpend: TextView
    get() = emptyText

/** The input bar's scan (focus) button. */
val LayoutSearchInputBinding.ivFocus: AppCompatImageView
    get() = scanButton

/** The input bar's text field. */
val LayoutSearchInputBinding.inputEdit: EditText
    get() = input

/** The input bar's clear button. */
val LayoutSearchInputBinding.clearIcon: AppCompatImageView
    get() = clearButton

/** The input bar's hint. */
val LayoutSearchInputBinding.hintView: TextView
    get() = hintText
