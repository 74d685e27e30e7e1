package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The spreading circles behind the voice search button.
 */
class SpreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
