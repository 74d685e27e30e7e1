package app.ui.layout

import android.view.ViewGroup

/** Layout helpers of the list state pages (loading, empty, error). */
object LayoutUtils {
    /** Prepares a state page's container: it draws nothing itself and lets its content reach the edges. */
    @JvmStatic
    fun setup(container: ViewGroup) {
        container.clipToPadding = false
        container.setPadding(0, 0, 0, 0)
    }
}
