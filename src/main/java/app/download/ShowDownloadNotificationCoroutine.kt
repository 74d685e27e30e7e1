/*
 * Posts the first ongoing progress notice for a stored download, found by url and file name;
 * nothing is posted when no record matches or notification permission is missing. It builds the
 * views through DownloadNotifications with fixed icons and the stored progress, stores the
 * notification in DownloadNotifications.lastNotification, and sends the shared "downloading"
 * report once. It then posts under the task id with a bare fallback and launches
 * UpdateDownloadNotificationCoroutine with the same record.
 */
package app.download

import android.app.Notification
import android.view.View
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
import com.web.devbroodyy.max.browser.R

/**
 * Implements the suspend (CoroutineScope) -> Unit type, so an instance can be passed as a launch
 * block, as DownloadNotifications.launchDownload does.
 */
internal class ShowDownloadNotificationCoroutine(
    private val url: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup needs both url and file name; a null result ends the call without any notice
        // or event.
        val download = BrowserDB.db.taskDao().findTask(url, fileName)
        if (download != null) {
            try {
                if (AppUtils.checkNotificationPermission(false)) {
                    val title = download.fileName
                    val downloadingText = AppContext.context().getString(R.string.download_progress_text)
                    val views = DownloadNotifications.buildProgressViews(R.drawable.player_play_icon, title, downloadingText, "", R.drawable.download_notify_action_alt_icon, download.progress, "")

                    NotificationHelper.buildPendingIntent(NotificationHelper.TYPE_14, 0, -1)?.let {
                        views.setOnClickPendingIntent(R.id.item_download_content, it)
                    }

                    // INVISIBLE hides the avatar while keeping its space in the layout.
                    views.setViewVisibility(R.id.avatar_image, View.INVISIBLE)
                    // clearOnTap is false here, so tapping does not dismiss this notice, unlike
                    // the progress update paths, which pass true.
                    val notification = DownloadNotifications.buildNotification(views, false, "${AppContext.context().getString(R.string.download_start_prefix)} ${download.fileName}")
                    // The same object is stored and then has its flags changed, so
                    // lastNotification also carries FLAG_ONGOING_EVENT.
                    DownloadNotifications.lastNotification = notification
                    notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

                    if (!DownloadNotifications.channelReady) {
                        DownloadNotifications.channelReady = true
                        EventReporter.logEventWithArg("ZB_push_show", "downloading")
                        HttpRequestBuilder.send(EventReporter.requestHeaders, "downloading")
                    }

                    val notificationManager = NotificationManagerCompat.from(AppContext.application())
                    try {
                        // Posting under download.taskId lets later progress updates for the task
                        // replace this notice rather than add another.
                        notificationManager.notify(download.taskId, notification)
                    } catch (e: Throwable) {
                        try {
                            val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                            builder.setContentTitle("Notification")
                            builder.setSmallIcon(R.drawable.download_notify_small_icon)
                            notificationManager.notify(download.taskId, builder.build())
                        } catch (e1: Throwable) {
                            // ignored
                        }
                    }

                    // Reached only in the permission branch, after the post or its fallback was
                    // attempted.
                    MainScope().launch(block = UpdateDownloadNotificationCoroutine(download))
                }
            } catch (e: Exception) {
                // Failures are printed and not rethrown, so the launching scope sees a normal
                // finish.
                e.printStackTrace()
            }
        }
    }
}
