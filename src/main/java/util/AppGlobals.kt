package util

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide values: the shared background scope and the size of list thumbnails (px). */
object AppGlobals {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    val thumbSize: Int get() = (72 * Resources.getSystem().displayMetrics.density).toInt()
}
