package com.web.devbroodyy.max.browser.ui.download.viewpagerindicator.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The page indicator under the download help pages: one bar a page, the shown page's in blue.
 */
class RectIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint()

    /** The page shown now. */
    var current = 0
        private set
    private var count = 0

    /** Follows [pager] (its adapter already set). */
    fun setupWithViewPager(pager: ViewPager2) {
        count = pager.adapter?.itemCount ?: 0
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat() / count.coerceAtLeast(1)
        for (i in 0 until count) {
            paint.color = if (i == current) 0xFF2F6BFF.toInt() else 0xFFDADCE0.toInt()
            canvas.drawRect(i * w + 2, 0f, (i + 1) * w - 2, height.toFloat(), paint)
        }
    }
}
