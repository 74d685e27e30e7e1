package app.notification

import kotlinx.coroutines.delay
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.notify.NotiTestActivity

suspend fun notiTestTaskQ(act: NotiTestActivity) {
    // Stores a fixed value, then posts the CLEAN notification, optionally after a 3 s delay
    if (act.delayEnabled) {
        delay(3000)
    }
    // This is written after the delay and before posting, so it's stored before showNotification
    // runs.
    MmkvStore.put(1048576000L, "gFcjZTtlrY")
    DramaPlaying.notifier.showNotification(
        NotificationHelper.TYPE_CLEAN,
        null,
        true
    )
}
