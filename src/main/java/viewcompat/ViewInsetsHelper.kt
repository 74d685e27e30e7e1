package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

/** The view helper under the name ItemComparator kind 8 calls: [getZ] is ViewCompat.getZ. */
object ViewInsetsHelper {
    @JvmStatic
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
