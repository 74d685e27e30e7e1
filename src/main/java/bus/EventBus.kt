package bus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's event bus: one channel a key (by custom the event class's name), each a LiveEventBus
 * observable (post, observe(owner, observer), observeForever, removeObserver).
 */
object EventBus {
    @JvmStatic
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)

    /** Same as [get]. */
    @JvmStatic
    fun channel(key: String): Observable<Any> = LiveEventBus.get(key)
}
