package app.download

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.util2.AppUtils
import appcontext.AppContext
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import reporting.HttpRequestBuilder

/**
 * Builds and shows the in-progress notification for one stored task, then hands off to
 * UpdateDownloadNotificationCoroutine for later updates.
 */
internal class ShowDownloadNotificationCoroutine(
    private val url: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The task is looked up by both URL and file name; if no row matches, nothing is shown and
        // nothing is logged.
        val download = BrowserDB.db.taskDao().findTask(url, fileName)
        if (download != null) {
            try {
                if (AppUtils.checkNotificationPermission(false)) {
                    val title = download.fileName
                    val downloadingText = AppContext.context().getString(2131952215)
                    val views = DownloadNotifications.buildProgressViews(2131232515, title, downloadingText, "", 2131232489, download.progress, "")

                    NotificationHelper.buildPendingIntent(NotificationHelper.TYPE_14, 0, -1)?.let {
                        views.setOnClickPendingIntent(2131363842, it)
                    }

                    views.setViewVisibility(2131363177, 4)
                    val notification = DownloadNotifications.buildNotification(views, false, "${AppContext.context().getString(2131952177)} ${download.fileName}")
                    // The same object is stored and then has its flags changed, so
                    // lastNotification also carries bit 2.
                    DownloadNotifications.lastNotification = notification
                    notification.flags = notification.flags or 2

                    // channelReady is reused as a once-per-process guard, so the "downloading"
                    // show event is reported once, shared with the progress paths in
                    // DownloadNotifications.
                    if (!DownloadNotifications.channelReady) {
                        DownloadNotifications.channelReady = true
                        EventReporter.logEventWithArg("ZB_push_show", "downloading")
                        HttpRequestBuilder.send(EventReporter.requestHeaders, "downloading")
                    }

                    val notificationManager = NotificationManagerCompat.from(AppContext.application())
                    // If posting the custom-view notification throws, a bare notification with the
                    // same id is posted instead, so the task still has an entry; a second failure
                    // is dropped.
                    try {
                        notificationManager.notify(download.taskId, notification)
                    } catch (e: Throwable) {
                        try {
                            val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                            builder.setContentTitle("Notification")
                            builder.setSmallIcon(2131232506)
                            notificationManager.notify(download.taskId, builder.build())
                        } catch (e1: Throwable) {
                            // ignored
                        }
                    }

                    // Follow-up updates only start after a notification was attempted, and only
                    // when permission was granted.
                    MainScope().launch(block = UpdateDownloadNotificationCoroutine(download))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
