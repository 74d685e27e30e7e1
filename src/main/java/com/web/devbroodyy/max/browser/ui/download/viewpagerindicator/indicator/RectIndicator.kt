package com.web.devbroodyy.max.browser.ui.download.viewpagerindicator.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of small bars under the download help pages, the current page's bar drawn dark.
 */
class RectIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var pageCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentPage: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val gap = 4 * resources.displayMetrics.density
        val barWidth = (width - gap * (pageCount - 1)) / pageCount
        for (i in 0 until pageCount) {
            paint.color = if (i == currentPage) Color.DKGRAY else Color.LTGRAY
            val left = i * (barWidth + gap)
            canvas.drawRect(left, 0f, left + barWidth, height.toFloat(), paint)
        }
    }
}
