package com.web.devbroodyy.max.browser.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows a download's progress: a grey track with the done part drawn over it.
 */
class CircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Progress from 0 to 100. */
    private var progress: Int = 0

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val oval = RectF()

    /** Colours of the done part and of the track. */
    private var ringColor: Int = Color.rgb(0x21, 0x96, 0xF3)
    private var trackColor: Int = Color.LTGRAY

    /** Sizes the ring without a layout pass (for drawing it onto a bitmap). */
    fun setSize(w: Int, h: Int) {
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /** Sets the ring and track colours (colour resource ids) and the stroke width in pixels. */
    fun setRingStyle(colorRes: Int, bgColorRes: Int, strokePx: Int) {
        ringColor = context.getColor(colorRes)
        trackColor = context.getColor(bgColorRes)
        paint.strokeWidth = strokePx.toFloat()
        invalidate()
    }

    /** Draws the ring onto [canvas] (a bitmap's, for the tools notification). */
    fun drawOn(canvas: Canvas) {
        draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = trackColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = ringColor
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
