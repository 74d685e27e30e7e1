package compatui

import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * The part of an activity's AppCompat delegate that an action mode touches: the decor it lays
 * out, the action-mode bar (its view and popup), the fade animation of the bar and the mode.
 */
class CompatDelegate(@JvmField val window: Window) {
    @JvmField
    var subDecor: View? = null

    @JvmField
    var actionModeView: View? = null

    @JvmField
    var actionModePopup: PopupWindow? = null

    /** Shows [actionModePopup]; posted on the decor view. */
    @JvmField
    val showActionModePopup = Runnable {
        val popup = actionModePopup
        val anchor = window.decorView
        if (popup != null && anchor.windowToken != null) {
            popup.showAtLocation(anchor, android.view.Gravity.TOP or android.view.Gravity.FILL_HORIZONTAL, 0, 0)
        }
    }

    @JvmField
    var fadeAnimation: ViewPropertyAnimatorCompat? = null

    @JvmField
    var actionMode: ActionMode? = null

    /** Whether back should end the action mode; read by [updateBackCallback]. */
    @JvmField
    var backCallbackEnabled = false

    /** Back closes the action mode while one is shown. */
    fun updateBackCallback() {
        backCallbackEnabled = actionMode != null
    }
}
