package app.display

import android.annotation.SuppressLint
import android.content.res.Resources

/**
 * System bar sizes, read from the framework's dimensions (0 when the system has none), as used by
 * AppUtils.computeKeyboardHeight to tell an open keyboard from the bars.
 */
object DateUtils {
    @JvmStatic
    fun statusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun navBarHeight(): Int = systemDimen("navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
