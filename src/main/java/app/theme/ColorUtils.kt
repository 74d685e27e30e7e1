package app.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.widget.RemoteViews
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * Text colours for the custom RemoteViews of the app's pushes. Their layouts carry colours for a
 * light notification shade; when the system shade is dark ([isEnabled]), the builders recolour the
 * title and body texts with the system's notification text colours.
 */
class ColorUtils private constructor(context: Context) {

    /** The system's notification title colour. */
    val titleColor: Int = resolve(context, android.R.style.TextAppearance_Material_Notification_Title, Color.WHITE)

    /** The system's notification body colour. */
    val contentColor: Int = resolve(context, android.R.style.TextAppearance_Material_Notification, Color.LTGRAY)

    fun applyTitleColor(views: RemoteViews, viewId: Int) = views.setTextColor(viewId, titleColor)

    fun applyContentColor(views: RemoteViews, viewId: Int) = views.setTextColor(viewId, contentColor)

    /** A main text (temperature, headline) takes the title colour. */
    fun applyTextColor(views: RemoteViews, viewId: Int) = applyTitleColor(views, viewId)

    companion object {
        @Volatile
        private var instance: ColorUtils? = null

        @JvmStatic
        fun getInstance(context: Context): ColorUtils =
            instance ?: synchronized(this) {
                instance ?: ColorUtils(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): ColorUtils = getInstance(context)

        /** True when the shade is dark (night mode), so the pushes' texts are recoloured. */
        @JvmStatic
        fun isEnabled(): Boolean =
            try {
                val mode = BaseApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                mode == Configuration.UI_MODE_NIGHT_YES
            } catch (_: Throwable) {
                false
            }

        @JvmStatic
        fun isSupported(): Boolean = isEnabled()

        private fun resolve(context: Context, style: Int, fallback: Int): Int {
            val a = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor))
            return try {
                a.getColor(0, fallback)
            } finally {
                a.recycle()
            }
        }
    }
}
