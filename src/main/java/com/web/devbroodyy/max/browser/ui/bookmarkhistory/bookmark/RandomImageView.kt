package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.bookmark.ui.ThemeColors
import app.data.BookmarkEntity
import app.shortvideo.ShortImageLoadCallback
import com.bumptech.glide.Glide

/**
 * The site icon of a bookmark or history row: the site's favicon when there is one (and favicons
 * are enabled), otherwise a round badge of the row's colour with the title's first letter.
 */
class RandomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var enableFavicon = false

    /** True once the favicon loaded; a failed load sets it false, so the letter badge stays. */
    var imageLoaded: Boolean = false

    /** Whether a favicon is loaded over the letter badge. */
    fun setEnableFavicon(enable: Boolean) {
        enableFavicon = enable
    }

    /**
     * Shows the letter badge ([letter] on [color]; -1 is the theme colour), then, with favicons
     * enabled and an [iconUrl], the favicon over it. [url] is the row's page, kept as the tag.
     */
    fun showRandomImage(color: Int, iconUrl: String?, url: String?, letter: String?) {
        tag = url
        val badge = LetterDrawable(
            if (color == -1) ThemeColors.defaultColor(context) else color,
            letter?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        )
        if (enableFavicon && !iconUrl.isNullOrEmpty()) {
            Glide.with(this).load(iconUrl).placeholder(badge).listener(ShortImageLoadCallback(this, 2)).into(this)
        } else {
            Glide.with(this).clear(this)
            setImageDrawable(badge)
        }
    }

    /** The icon of [bookmark]: its favicon at [iconUrl], or its letter badge. */
    fun loadIconInto(iconUrl: String?, bookmark: BookmarkEntity) {
        showRandomImage(bookmark.iconBgColor, iconUrl, bookmark.url, bookmark.name.ifEmpty { bookmark.url })
    }

    /** A filled circle of [color] with [letter] centred in white. */
    private class LetterDrawable(private val color: Int, private val letter: String) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = minOf(b.width(), b.height()) / 2f
            paint.color = if (color == 0) 0xFF9E9E9E.toInt() else color
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint)
            if (letter.isNotEmpty()) {
                paint.color = 0xFFFFFFFF.toInt()
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = radius
                val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
                canvas.drawText(letter, b.exactCenterX(), y, paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
