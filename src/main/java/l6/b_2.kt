package l6

import com.jeremyliao.liveeventbus.LiveEventBus

/** The app's event bus (LiveEventBus under its compiled name): [h] gives the channel of a key. */
object b_2 {
    @JvmStatic
    fun h(key: String): Channel = Channel(key)

    /** One event channel; [e] posts an event on it. */
    class Channel(private val key: String) {
        fun e(value: Any?) {
            LiveEventBus.get<Any?>(key).post(value)
        }
    }
}
