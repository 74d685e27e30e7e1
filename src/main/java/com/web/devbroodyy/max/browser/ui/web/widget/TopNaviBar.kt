package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutTopNaviBarBinding

/**
 * The browser's top bar: address, tab count and navigation buttons.
 */
class TopNaviBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutTopNaviBarBinding = LayoutTopNaviBarBinding.inflate(LayoutInflater.from(context), this, true)
}
