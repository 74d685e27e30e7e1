package app.util2

import android.util.DisplayMetrics

/** Screen measures used by the weather push. */
object ScreenUtils {
    /** Padding of a push's button area (as AdLoader.notifyPadding). */
    val pushPadding: Int get() = AdLoader.notifyPadding

    @JvmStatic
    fun displayMetrics(): DisplayMetrics = AdLoader.displayMetrics()

    @JvmStatic
    fun dpToPx(dp: Int): Int = AdLoader.dp(dp)
}
