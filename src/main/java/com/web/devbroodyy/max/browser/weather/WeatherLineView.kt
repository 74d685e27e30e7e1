package com.web.devbroodyy.max.browser.weather

import android.content.Context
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

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val day = weather ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        paint.strokeWidth = w / 3f
        val pad = paint.strokeWidth / 2f
        val span = h - 2 * pad
        val low = pad + span * (1f - day.normalizedMin.toFloat().coerceIn(0f, 1f))
        val high = pad + span * (1f - day.normalizedMax.toFloat().coerceIn(0f, 1f))
        canvas.drawLine(w / 2f, low, w / 2f, high, paint)
    }
}
