package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutBottomNaviBarBinding

/**
 * The browser's bottom bar: back, forward, home, tabs and menu.
 */
class BottomNaviBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutBottomNaviBarBinding = LayoutBottomNaviBarBinding.inflate(LayoutInflater.from(context), this, true)
}
