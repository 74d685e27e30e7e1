/*
 * Suspends, without blocking the thread, for 3000 ms when act.delayEnabled is set, then asks
 * DramaPlaying.notifier for TYPE_DAILY_REPORT, passing null and true as arguments.
 */
package app.notification

import kotlinx.coroutines.delay
import com.web.devbroodyy.max.browser.notify.NotiTestActivity

suspend fun notiTestTaskP(act: NotiTestActivity) {
    // DAILY_REPORT notification, optionally after a 3 s delay
    if (act.delayEnabled) {
        delay(3000)
    }
    DramaPlaying.notifier.showNotification(
        NotificationHelper.TYPE_DAILY_REPORT,
        null,
        true
    )
}
