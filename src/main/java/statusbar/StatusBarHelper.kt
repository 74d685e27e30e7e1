package statusbar

import android.app.Activity

/** Status-bar colour of a screen. */
object StatusBarHelper {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
