package app.notification

import kotlinx.coroutines.delay
import com.web.devbroodyy.max.browser.notify.NotiTestActivity

suspend fun notiTestTaskS(act: NotiTestActivity) {
    // INSTALL notification for a given package, optionally after a 3 s delay
    if (act.delayEnabled) {
        delay(3000)
    }
    // Unlike the other test tasks, this one passes a package string instead of null.
    DramaPlaying.notifier.showNotification(
        NotificationHelper.TYPE_INSTALL,
        "com.example.max.browser",
        true
    )
}
