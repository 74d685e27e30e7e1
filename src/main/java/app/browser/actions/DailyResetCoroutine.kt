/*
 * Waits one second, then, while holding NotificationHelper2's lock, builds a notification if the
 * stored time is more than a day old.
 */
package app.browser.actions

import app.notification.NotificationHelper2
import app.util2.MmkvStore

suspend fun dailyResetCoroutine() {
    kotlinx.coroutines.delay(1000L)
    
    synchronized(NotificationHelper2.lock) {
        val currentTime = System.currentTimeMillis()
        // A missing value reads as 0, so the check passes.
        val last = MmkvStore.getLong("aFoukavBvL", 0)
        // More than one day since the stored time
        if (currentTime - last > 86400000) {
            NotificationHelper2.buildNotification(false)
        }
    }
}
