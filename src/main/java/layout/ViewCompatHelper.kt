package layout

import android.view.View
import androidx.core.view.doOnLayout

/** Runs view work once the view has a size. */
object ViewCompatHelper {
    /** Runs [action] now if [view] is laid out, else after its next layout. */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: Runnable) {
        view.doOnLayout { action.run() }
    }
}
