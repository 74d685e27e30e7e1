package com.web.devbroodyy.max.browser.ui.download.viewpagerindicator.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator under the download help pages.
 */
class RectIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
