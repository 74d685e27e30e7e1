package app.util2

import android.app.Activity
import android.util.DisplayMetrics
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Screen measures used by the weather push. */
object ScreenUtils {
    /** Padding of a push's button area (as AdLoader.notifyPadding). */
    val pushPadding: Int get() = AdLoader.notifyPadding

    @JvmStatic
    fun displayMetrics(): DisplayMetrics = AdLoader.displayMetrics()

    @JvmStatic
    fun dpToPx(dp: Int): Int = AdLoader.dp(dp)

    /**
     * Shows or hides the status and navigation bars of [activity] (a full-screen video hides
     * them); hidden bars come back for a moment on a swipe from the edge.
     */
    @JvmStatic
    fun setSystemBarsVisible(activity: Activity, visible: Boolean) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
