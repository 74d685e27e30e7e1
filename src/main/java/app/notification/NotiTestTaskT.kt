package app.notification

import Mb.H_2
import com.web.devbroodyy.max.browser.notify.NotiTestActivity

suspend fun notiTestTaskT(act: NotiTestActivity) {
    // UNINSTALL notification, optionally after a 3 s delay
    if (act.delayEnabled) {
        H_2.k(3000)
    }
    // No package is passed for UNINSTALL, unlike the INSTALL test task.
    DramaPlaying.notifier.showNotification(
        NotificationHelper.TYPE_UNINSTALL,
        null,
        true
    )
}
