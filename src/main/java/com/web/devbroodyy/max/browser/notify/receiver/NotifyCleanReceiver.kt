package com.web.devbroodyy.max.browser.notify.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationHelper
import app.notification.NotificationHelper2

/**
 * The delete intent of the ongoing status notification (NotificationHelper2): when the user
 * removes it, it is marked as no longer showing, so the next check posts it again.
 */
class NotifyCleanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getIntExtra(NotificationHelper.KEY_NOTIFY_ID, -1) ?: return
        if (id == NotificationHelper.notifyId) {
            NotificationHelper2.notificationActive.set(false)
        }
    }
}
