package ui

import android.app.Activity
import androidx.annotation.ColorInt

/** Window helpers for the screens (R8 had merged them into a shared helper class). */
object ViewUtils {
    /** Paints the status bar of [activity] in [color]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
