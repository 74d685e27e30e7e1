package util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.Window

/** Status-bar helpers for BaseActivity. */
object DateUtils {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()

    /** Dark status-bar icons when [light] (for API < 30, through the system UI flags). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
