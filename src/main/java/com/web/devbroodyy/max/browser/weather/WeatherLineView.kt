package com.web.devbroodyy.max.browser.weather

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.weather.DailyWeather

/**
 * The temperature line of a day in the daily weather list: a bar from the day's low to its high,
 * placed within the whole forecast's range (DailyWeather.normalizedMin/Max), from bottom to top.
 */
class WeatherLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The day drawn; set it and invalidate. */
    var weather: DailyWeather? = null

    /**
     * The last drawing, reused while [needsRedraw] is false and the size is unchanged; a recycled
     * row drops it (BrowserItemViewHolder) before it shows another day.
     */
    var cachedBitmap: Bitmap? = null

    /** Set when [weather] changed, so the next draw renders it again instead of [cachedBitmap]. */
    var needsRedraw: Boolean = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val day = weather ?: return
        if (width <= 0 || height <= 0) return
        var bitmap = cachedBitmap
        if (needsRedraw || bitmap == null || bitmap.isRecycled || bitmap.width != width || bitmap.height != height) {
            bitmap?.takeIf { !it.isRecycled }?.recycle()
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawLine(Canvas(bitmap), day)
            cachedBitmap = bitmap
            needsRedraw = false
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /** The bar from the day's low to its high on [canvas]. */
    private fun drawLine(canvas: Canvas, day: DailyWeather) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.strokeWidth = w / 3f
        val pad = paint.strokeWidth / 2f
        val span = h - 2 * pad
        val low = pad + span * (1f - day.normalizedMin.toFloat().coerceIn(0f, 1f))
        val high = pad + span * (1f - day.normalizedMax.toFloat().coerceIn(0f, 1f))
        canvas.drawLine(w / 2f, low, w / 2f, high, paint)
    }
}
