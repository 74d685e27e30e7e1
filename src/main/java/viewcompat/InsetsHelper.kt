package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

/** Window-inset calls on a view. */
object InsetsHelper {
    /** Asks for the window insets to be dispatched to [view] again (nothing for a null view). */
    @JvmStatic
    fun requestApplyInsets(view: View?) {
        if (view != null) ViewCompat.requestApplyInsets(view)
    }
}
