/*
 * Draws an air quality scale as four gradient segments with a round marker placed at
 * indicatorFraction of the usable width. The drawing is rendered into a cached bitmap.
 * onSizeChanged stores the size and sets needsRedraw. onDraw rebuilds the bitmap only when hasAqi
 * and needsRedraw are both true, and otherwise draws the cached bitmap if one exists. Setting
 * hasAqi, indicatorFraction or indicatorColor alone does not set needsRedraw, so the bitmap is
 * rebuilt only on a draw while that flag is true.
 */
package com.web.devbroodyy.max.browser.weather

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View


import com.web.devbroodyy.max.browser.R

import app.util2.AdLoader

import androidx.core.content.ContextCompat as ColorUtils

class WeatherAqiView(
    context: Context, attributeSet: AttributeSet?
) : View(context, attributeSet) {
    var viewHeight = 0
    var viewWidth = 0
    val maxAqi = 250
    var hasAqi = false
    /**
     * 0 puts the marker centre at xOffset and 1 puts it at viewWidth minus xOffset, so the dot and
     * its ring stay inside the view.
     */
    var indicatorFraction = 0f
    var indicatorColor = 0
    /**
     * Checked with isInitialized before use, because nothing is drawn into it until hasAqi is
     * true.
     */
    lateinit var mCacheBitMap: Bitmap
    val segmentWidth = 50f
    var needsRedraw = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            val dotSize = AdLoader.dotRadius
            val c = AdLoader.strokeSize
            // The marker centre never goes nearer than the dot radius plus the stroke size to
            // either edge.
            val xOffset = dotSize + c
            if (hasAqi && needsRedraw) {
                // Bitmap.createBitmap throws for a zero width or height; the Throwable catch below
                // absorbs that and nothing is drawn.
                mCacheBitMap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                mCacheBitMap.eraseColor(0)
                val canvas2 = Canvas(mCacheBitMap)
                // Each segment spans a quarter of the width, and height is the vertical centre.
                // For example, a 400 px width gives the segments 0–100, 100–200, 200–300 and
                // 300–400.
                val width = viewWidth / 4.0
                val height = viewHeight / 2.0
                // Four gradient segments; only the outer ends are rounded
                var i = 0
                while (i < 4) {
                    val start: Int
                    val end: Int
                    val f: FloatArray
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                start = ContextCompat.getColor(context, R.color.weather_aqi_unhealthy)
                                end = ContextCompat.getColor(context, R.color.weather_aqi_very_unhealthy)
                                // Radii come in x/y pairs for the top-left, top-right,
                                // bottom-right and bottom-left corners, so this rounds only the
                                // right end of the last segment, by 5 dp.
                                f = floatArrayOf(0f, 0f, AdLoader.dp(5).toFloat(), AdLoader.dp(5).toFloat(), AdLoader.dp(5).toFloat(), AdLoader.dp(5).toFloat(), 0f, 0f)
                            } else {
                                start = ContextCompat.getColor(context, R.color.weather_aqi_unhealthySensitive)
                                end = ContextCompat.getColor(context, R.color.weather_aqi_unhealthy)
                                f = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                            }
                        } else {
                            start = ContextCompat.getColor(context, R.color.weather_aqi_moderate)
                            end = ContextCompat.getColor(context, R.color.weather_aqi_unhealthySensitive)
                            f = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                        }
                    } else {
                        start = ContextCompat.getColor(context, R.color.weather_aqi_good)
                        end = ContextCompat.getColor(context, R.color.weather_aqi_moderate)
                        val radius = AdLoader.cornerRadius
                        // Only the left corners of the first segment are rounded.
                        f = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
                    }
                    val paint = Paint()
                    // Each bar is 8 dp tall, centred 4 dp above and below the middle line.
                    val rectF = RectF((i * width).toFloat(), (height - AdLoader.dp(4)).toFloat(), ((i + 1) * width).toFloat(), (AdLoader.dp(4) + height).toFloat())
                    paint.shader = LinearGradient(rectF.left, rectF.centerY(), rectF.right, rectF.centerY(), start, end, Shader.TileMode.CLAMP)
                    val path = Path()
                    path.addRoundRect(rectF, f, Path.Direction.CW)
                    canvas2.drawPath(path, paint)
                    i++
                }
                // Example: with a width of 400, dotSize 10, c 4 and a fraction of 0.5, the usable
                // width is 372, the offset is 186 and the centre is at 14 + 186 = 200.
                val paddedWidth = (viewWidth - (c + dotSize) * 2) * indicatorFraction
                val paint = Paint()
                paint.color = indicatorColor
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                val paint2 = Paint()
                paint2.color = ContextCompat.getColor(context, R.color.bg_light)
                paint2.style = Paint.Style.STROKE
                paint2.strokeWidth = AdLoader.dp(2).toFloat()
                paint2.isAntiAlias = true
                val m = xOffset + paddedWidth
                canvas2.drawCircle(m, height.toFloat(), dotSize.toFloat(), paint)
                // A ring drawn in the background colour, with a 2 dp stroke, sits c/2 beyond the
                // filled dot.
                canvas2.drawCircle(m, height.toFloat(), (c / 2 + dotSize).toFloat(), paint2)
                canvas.drawBitmap(mCacheBitMap, 0f, 0f, null)
                // Later draws reuse this bitmap until onSizeChanged sets the flag again.
                needsRedraw = false
            } else {
                if (::mCacheBitMap.isInitialized) {
                    canvas.drawBitmap(mCacheBitMap, 0f, 0f, null)
                }
            }
        } catch (e: Throwable) {
            // Any drawing failure is printed, and that frame shows nothing new.
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The stored size is only used when the bitmap is next rebuilt; changing the size sets
        // needsRedraw so the next draw rebuilds it.
        viewWidth = width
        viewHeight = height
        needsRedraw = true
    }
}
