package app.data

import com.liulishuo.okdownload.SpeedCalculator
import java.util.WeakHashMap

private val endTimes = WeakHashMap<SpeedCalculator, Long>()

/** When the task's transfer ended (uptime ms); setting it ends the speed measurement. */
var SpeedCalculator.endTime: Long
    get() = synchronized(endTimes) { endTimes[this] ?: 0L }
    set(value) {
        endTask()
        synchronized(endTimes) { endTimes[this] = value }
    }
