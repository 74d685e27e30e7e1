package app.immersive

import android.view.View
import android.view.Window

/** Status bar helpers for the full-screen (dark) screens. */
object ImmersiveUtil {
    /** Before API 30: light status bar icons on a dark screen (clears the light-status-bar flag). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLegacy(window: Window) {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
