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

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun navigationBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Colours the status bar of [activity], with dark icons on light colours. */
    @JvmStatic
    fun setStatusBarColor(activity: android.app.Activity, color: Int) {
        val window = activity.window
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        setLightStatusBar(window, androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5)
    }

    /** Lets the window draw behind the system bars (content handles the insets itself). */
    @JvmStatic
    fun applyEdgeToEdge(window: Window) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** The current time in ms (the timestamp stored on changed rows). */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
