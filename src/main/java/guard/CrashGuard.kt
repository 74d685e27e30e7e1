package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing feature from crashing the app: a class that threw once is [report]ed and from
 * then on [isDisabled], so its callers skip it.
 */
object CrashGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = disabled.contains(owner)

    @JvmStatic
    fun report(owner: Any, error: Throwable) {
        Log.w("CrashGuard", "disabled $owner", error)
        disabled.add(owner)
    }
}
