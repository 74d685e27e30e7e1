package app.widget

import android.widget.RemoteViews
import app.theme.ColorUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R

/**
 * Fits a push's collapsed view to the system notification frame of Android 12 and later: the
 * title and text take the system's notification text colours (ColorUtils), so they stay
 * readable on the system's light or dark surface.
 */
object RemoteViewStyler {
    @JvmStatic
    fun applyCompactStyle(views: RemoteViews) {
        if (!ColorUtils.isEnabled()) return
        val colors = ColorUtils.getInstance(BaseApplication.instance)
        colors.applyTitleColor(views, R.id.title)
        colors.applyContentColor(views, R.id.desc)
    }
}
