package listhelper

import com.chad.library.adapter4.BaseQuickAdapter
import com.web.devbroodyy.max.browser.R
import java.util.WeakHashMap

/** Keeps each list adapter's row menu listener (set once by the screen that owns the list). */
object AdapterHelper {
    private val menuListeners = WeakHashMap<Any, Any>()

    @JvmStatic
    fun setOnItemMenuListener(adapter: Any, listener: Any?) {
        synchronized(menuListeners) {
            if (listener == null) menuListeners.remove(adapter) else menuListeners[adapter] = listener
        }
    }

    /**
     * The same for a BaseQuickAdapter, whose row type the listener's type is taken from: a tap on
     * a row's more button (iv_icon) calls [listener].
     */
    @JvmStatic
    fun <T : Any> setOnItemMenuListener(
        adapter: BaseQuickAdapter<T, *>,
        listener: BaseQuickAdapter.OnItemChildClickListener<T>?
    ) {
        setOnItemMenuListener(adapter as Any, listener as Any?)
        if (listener != null) adapter.addOnItemChildClickListener(R.id.iv_icon, listener)
    }

    @JvmStatic
    fun getOnItemMenuListener(adapter: Any): Any? = synchronized(menuListeners) { menuListeners[adapter] }
}
