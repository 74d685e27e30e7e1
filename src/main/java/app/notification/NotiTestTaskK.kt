/*
 * Suspends, without blocking the thread, for 3000 ms when act.delayEnabled is set, then asks
 * DramaPlaying.notifier for TYPE_PROCESS, passing null and true.
 */
package app.notification

import kotlinx.coroutines.delay
import com.web.devbroodyy.max.browser.notify.NotiTestActivity

suspend fun notiTestTaskK(act: NotiTestActivity) {
    // PROCESS notification, optionally after a 3 s delay
    if (act.delayEnabled) {
        delay(3000)
    }
    DramaPlaying.notifier.showNotification(
        NotificationHelper.TYPE_PROCESS,
        null,
        true
    )
}
