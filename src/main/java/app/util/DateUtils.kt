package app.util

import android.view.Window

/** The time and window helpers of util.DateUtils, for the files (Java too) that import them from here. */
object DateUtils {
    @JvmStatic
    fun now(): Long = util.DateUtils.now()

    @JvmStatic
    fun applyEdgeToEdge(window: Window) = util.DateUtils.applyEdgeToEdge(window)

    @JvmStatic
    fun getStatusBarHeight(): Int = util.DateUtils.getStatusBarHeight()
}
