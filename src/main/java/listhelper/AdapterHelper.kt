package listhelper

import java.util.WeakHashMap

/** Keeps each list adapter's long-press menu listener (set once by the screen that owns the list). */
object AdapterHelper {
    private val menuListeners = WeakHashMap<Any, Any>()

    @JvmStatic
    fun setOnItemMenuListener(adapter: Any, listener: Any?) {
        synchronized(menuListeners) {
            if (listener == null) menuListeners.remove(adapter) else menuListeners[adapter] = listener
        }
    }

    @JvmStatic
    fun getOnItemMenuListener(adapter: Any): Any? = synchronized(menuListeners) { menuListeners[adapter] }
}
