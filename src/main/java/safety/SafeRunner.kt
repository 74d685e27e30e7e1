package safety

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a feature from crashing the app: an object (or class) whose code threw is disabled, and
 * its later work is skipped.
 */
object SafeRunner {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isDisabled(target: Any?): Boolean = target != null && target in disabled

    /** Records that [target] threw [t]; its later work is skipped. */
    @JvmStatic
    fun handle(target: Any?, t: Throwable) {
        if (target != null) disabled.add(target)
        Log.w("SafeRunner", "disabled after an error", t)
    }
}
