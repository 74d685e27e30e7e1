package views

import android.view.View

/** Click handling that ignores a second tap within [MIN_INTERVAL_MS]. */
object ClickUtils {
    const val MIN_INTERVAL_MS = 500L

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= MIN_INTERVAL_MS) {
                last = now
                action(it)
            }
        }
    }
}
