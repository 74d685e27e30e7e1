package bus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's event bus: one channel a key (by custom the event class's name), each a LiveEventBus
 * observable (post, observe(owner, observer), observeForever, removeObserver). Also imported as
 * eventbus.EventBus, app.event.EventBus, app.util2.EventBus, app.bus.MessageBus,
 * eventbus.MessageBus (type aliases) and app.events.EventBus (for Java callers).
 */
object EventBus {
    @JvmStatic
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)

    /** Same as [get]. */
    @JvmStatic
    fun channel(key: String): Observable<Any> = LiveEventBus.get(key)

    /** Same as [get]. */
    @JvmStatic
    fun getChannel(key: String): Observable<Any> = LiveEventBus.get(key)

    /** Posts to the channel [key]. */
    class Publisher(private val key: String) {
        fun publish(value: Any) = LiveEventBus.get<Any>(key).post(value)
    }

    @JvmStatic
    fun publisher(key: String): Publisher = Publisher(key)
}
