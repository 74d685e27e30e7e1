package app.ads

import com.google.android.gms.ads.AdValue

/** The last paid events (AdMob AdValue) an adapter received, at most [capacity] of them. */
class PaidEventBuffer(@JvmField val capacity: Int) {
    private val events = ArrayDeque<AdValue>()

    @Synchronized
    fun add(value: AdValue) {
        events.addLast(value)
        while (events.size > capacity) events.removeFirst()
    }

    /** The sum of the buffered values in USD. */
    @Synchronized
    fun total(): Double = events.sumOf { it.valueMicros } / 1_000_000.0
}
