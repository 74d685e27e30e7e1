package app.notification

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.RemoteViews
import kotlin.math.ceil

/**
 * A push built by one of the app/notify builders, ready to post: its id, the ticker text, its
 * three RemoteViews ([remoteViews] 0 = collapsed, 1 = heads-up, 2 = expanded), a tag that tells
 * the kind of push (news, weather; null for the others; named vibrationPattern by the builders)
 * and its small icon.
 */
class NotificationPayload(
    val notifyId: Int,
    val tickerTitle: String,
    val remoteViews: List<RemoteViews?>,
    val vibrationPattern: String?,
    val smallIconRes: Int
) {
    companion object {
        /**
         * Draws [text] in one line on a transparent bitmap just large enough for it, so that a
         * push can show text in a font RemoteViews cannot set.
         */
        @JvmStatic
        fun createTextBitmap(text: String, color: Int, textSize: Float, typeface: Typeface?, bold: Boolean): Bitmap {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                this.textSize = textSize
                this.typeface = typeface ?: Typeface.DEFAULT
                isFakeBoldText = bold
            }
            val metrics = paint.fontMetrics
            val width = ceil(paint.measureText(text).toDouble()).toInt().coerceAtLeast(1)
            val height = ceil((metrics.descent - metrics.ascent).toDouble()).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint)
            return bitmap
        }
    }
}
