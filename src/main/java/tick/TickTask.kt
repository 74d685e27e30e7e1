package tick

import android.content.Context
import app.notification.NotificationHelper2
import app.time.TimeTickReceiver
import app.time.timeTickCoroutine
import app.util2.AppScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * What the minute tick does: at most once every [INTERVAL_MS] it has the tools notification
 * rebuilt when it is due (NotificationHelper2.checkAndRefresh). Ticks are handled one at a time
 * (TimeTickReceiver.tickScope).
 */
class TickTask {

    suspend fun execute() {
        TimeTickReceiver.tickScope.withLock {
            val now = System.currentTimeMillis()
            if (now - TimeTickReceiver.lastTickTime < INTERVAL_MS) return
            TimeTickReceiver.lastTickTime = now
            NotificationHelper2.checkAndRefresh("tick", false)
        }
    }

    companion object {
        private const val INTERVAL_MS = 15 * 60 * 1000L

        /** Runs the shared task off the main thread. */
        @JvmStatic
        fun handleTick(context: Context) {
            AppScope.launch { timeTickCoroutine() }
        }
    }
}
