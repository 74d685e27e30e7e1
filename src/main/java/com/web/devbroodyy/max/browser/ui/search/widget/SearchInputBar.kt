package com.web.devbroodyy.max.browser.ui.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutSearchInputBinding

/**
 * The search screen's input bar.
 */
class SearchInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutSearchInputBinding =
        LayoutSearchInputBinding.inflate(LayoutInflater.from(context), this, true)
}
