package app.bookmark.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.web.devbroodyy.max.browser.R

/** Colours of the bookmark and history icons. */
object ThemeColors {
    /** The icon background used when a row has no colour of its own (-1). */
    @JvmStatic
    fun defaultColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorThemeOnBlur)
}
