package listhelper

import com.chad.library.adapter4.BaseQuickAdapter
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

    /** The same for a BaseQuickAdapter, whose row type the listener's type is taken from. */
    @JvmStatic
    fun <T : Any> setOnItemMenuListener(
        adapter: BaseQuickAdapter<T, *>,
        listener: BaseQuickAdapter.OnItemChildClickListener<T>?
    ) = setOnItemMenuListener(adapter as Any, listener as Any?)

    @JvmStatic
    fun getOnItemMenuListener(adapter: Any): Any? = synchronized(menuListeners) { menuListeners[adapter] }
}
