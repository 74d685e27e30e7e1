package eventlog

import android.os.Bundle
import android.util.Log
import crash.AnalyticsEventReceiver
import java.util.ArrayDeque

/**
 * Keeps the analytics events that are not the crash reporter's own as breadcrumbs: the last 64
 * "name params" lines, which a crash report carries ([breadcrumbs]).
 */
class AdClickHandler : AnalyticsEventReceiver {
    private val events = ArrayDeque<String>()

    @Synchronized
    override fun onEvent(name: String, params: Bundle) {
        val line = "$name ${params.keySet().joinToString(",") { "$it=${params.get(it)}" }}"
        if (events.size == MAX_EVENTS) events.removeFirst()
        events.addLast(line)
        Log.d("Breadcrumbs", line)
    }

    /** The kept events, oldest first. */
    @Synchronized
    fun breadcrumbs(): List<String> = ArrayList(events)

    private companion object {
        const val MAX_EVENTS = 64
    }
}
