package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutPageSearchBarBinding

/**
 * The find-in-page bar of the web page.
 */
class PageSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutPageSearchBarBinding = LayoutPageSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
}
