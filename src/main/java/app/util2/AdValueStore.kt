package app.util2

import java.util.concurrent.ConcurrentHashMap

/** The ad revenue seen in the current video-player session, by ad unit; a new session [reset]s it. */
object AdValueStore {
    private val values = ConcurrentHashMap<String, Double>()

    @JvmStatic
    fun add(adUnitId: String, value: Double) {
        values.merge(adUnitId, value, Double::plus)
    }

    @JvmStatic
    fun total(): Double = values.values.sum()

    @JvmStatic
    fun reset() {
        values.clear()
    }
}
