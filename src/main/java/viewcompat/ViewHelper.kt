package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

/** View animation calls. */
object ViewHelper {
    /** The property animator of [view]. */
    @JvmStatic
    fun animate(view: View): ViewPropertyAnimatorCompat = ViewCompat.animate(view)
}
