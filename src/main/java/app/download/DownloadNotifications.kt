/*
 * Builds and posts the download notifications from custom RemoteViews layouts: a done-style layout
 * for finished notices and a progress layout, each wrapped by buildNotification on the silent
 * CHANNEL_DOWNLOAD channel. Each show or update method first posts a DownloadInfo event on the
 * bus. Only when notification permission is granted does it attach click PendingIntents and post
 * the notice, falling back to a bare notification if notify throws, and then call
 * DownloadService.setForeground. The object's shared state records done-notice ids per url and
 * file name, and whether the "downloading" show report and the missing-permission report have
 * already gone out, so each goes out once while its flag stays set.
 */
package app.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics3.DownloadInfo
import events.DownloadProgressEvent
import app.analytics3.EventReporter
import app.data.DownloadData
import app.notification.NotificationHelper
import app.util2.AdLoader
import app.util2.AppUtils
import appcontext.AppContext
import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.download.DownloadEventReceiver
import com.web.devbroodyy.max.browser.download.DownloadService
import bus.EventBus as LiveEventBus
import fileutil.PathUtils
import kotlinx.coroutines.launch
import reporting.HttpRequestBuilder
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R

object DownloadNotifications {

    /**
     * Maps url concatenated with file name to the id of its done notice; showStartedNotification
     * writes an entry each time it posts.
     */
    val notificationIds = HashMap<String, Int>()

    /**
     * Becomes true after the "downloading" ZB_push_show event is logged and sent;
     * updateTaskProgress, updateTaskNotification and ShowDownloadNotificationCoroutine all check
     * it, so that report goes out once.
     */
    var channelReady = false

    /**
     * Base for done-notice ids: showStartedNotification adds 5000 and then increments it, so the
     * first notice gets 5000 and the next gets 5001.
     */
    var notificationCounter = 0

    /**
     * Set the first time a post is skipped for lack of permission, so ZB_push_failed
     * "nopermission" is logged only once across all three posting paths.
     */
    var permissionDenied = false

    /**
     * Written by ShowDownloadNotificationCoroutine with the first progress notification it builds.
     */
    var lastNotification: Notification? = null

    /**
     * Registers the channel on every call, which Android treats as an update when the id already
     * exists, so callers need no separate setup step; the same view serves as collapsed and
     * expanded content, clearOnTap becomes auto-cancel, and summary becomes the title.
     */
    fun buildNotification(notificationView: RemoteViews, clearOnTap: Boolean, summary: String): Notification {
        val ctx = AppContext.application()
        val channelId = "CHANNEL_DOWNLOAD"
        val channelName = ctx.getString(2131951718)
        val channelDesc = ctx.getString(2131951719)
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = channelDesc
            // Sound is cleared on both the channel and the builder, so repeated progress posts
            // stay silent.
            setSound(null, null)
        }
        NotificationManagerCompat.from(ctx).createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(ctx, channelId).apply {
            setCustomContentView(notificationView)
            setSound(null)
            setSmallIcon(2131232506)
            setAutoCancel(clearOnTap)
            setCustomBigContentView(notificationView)
            setContentTitle(summary)
            setCategory("download")
            setColor(AppContext.context().getColor(2131099789))
        }
        return builder.build()
    }

    fun cancelNotification(taskId: Int) {
        NotificationManagerCompat.from(AppContext.application()).cancel(taskId)
    }

    /**
     * The broadcast to DownloadEventReceiver carries the action code, task id, url and file name;
     * the progress paths pass action 6 and bind the result to the action icon.
     */
    fun buildActionIntent(taskId: Int, action: Int, url: String, fileName: String): PendingIntent? {
        val intent = Intent(AppContext.application(), DownloadEventReceiver::class.java).apply {
            setAction("com.web.devbroodyy.max.browser.DOWNLOAD_BROADCAST")
            putExtra("KEY_ACTION", action)
            putExtra("KEY_ID", taskId)
            putExtra("KEY_URL", url)
            putExtra("KEY_FILE_NAME", fileName)
        }
        // PendingIntent matching ignores extras, so a random request code in 0..19999 is what
        // gives each call its own intent instead of reusing an earlier task's extras.
        val random = (Math.random() * 20000).toInt()
        return PendingIntent.getBroadcast(AppContext.application(), random, intent, 201326592)
    }

    /**
     * Picks one of two layouts by API level (31 and up, or older), fills the title, and points
     * both the button and the body at a NotificationHelper intent for notificationId; every call
     * also logs and sends the ZB_push_show "download" event.
     */
    fun buildDoneViews(notificationId: Int, iconRes: Int, title: String, content: String): RemoteViews {
        val views = if (Build.VERSION.SDK_INT >= 31) {
            RemoteViews(AppContext.application().packageName, 2131559169)
        } else {
            RemoteViews(AppContext.application().packageName, 2131559170)
        }
        views.setTextViewText(2131364377, title)
        // An empty content string hides its text view rather than leaving a blank row.
        if (content.isEmpty()) {
            views.setViewVisibility(2131364193, 8)
        } else {
            views.setViewVisibility(2131364193, 0)
            views.setTextViewText(2131364193, content)
        }
        views.setTextViewText(2131364303, AppContext.context().getString(2131952206))
        NotificationHelper.buildPendingIntent(NotificationHelper.TYPE_DOWNLOAD, 0, notificationId)?.let {
            views.setOnClickPendingIntent(2131364303, it)
            views.setOnClickPendingIntent(2131363842, it)
        }
        EventReporter.logEventWithArg("ZB_push_show", "download")
        HttpRequestBuilder.send(EventReporter.requestHeaders, "download")
        views.setImageViewResource(2131363174, iconRes)
        // On API 33 and above both layouts hide the icon view and a second view, so iconRes is
        // visible only on older versions.
        if (Build.VERSION.SDK_INT >= 33) {
            views.setViewVisibility(2131363174, 8)
            views.setViewVisibility(2131362722, 8)
        }
        return views
    }

    /**
     * The progress bar is given a max of 100 and fed progress directly, so callers pass a percent;
     * the same API-level layout choice and API 33 hiding apply as in buildDoneViews.
     */
    fun buildProgressViews(iconRes: Int, title: String, progressText: String, status: String, actionIconRes: Int, progress: Int, percentText: String): RemoteViews {
        val views = if (Build.VERSION.SDK_INT >= 31) {
            RemoteViews(AppContext.application().packageName, 2131559167)
        } else {
            RemoteViews(AppContext.application().packageName, 2131559168)
        }
        views.setTextViewText(2131364377, title)
        views.setTextViewText(2131364194, progressText)
        views.setTextViewText(2131364195, status)
        views.setTextViewText(2131364196, percentText)
        views.setImageViewResource(2131363177, actionIconRes)
        views.setProgressBar(2131363797, 100, progress, false)
        views.setImageViewResource(2131363174, iconRes)
        if (Build.VERSION.SDK_INT >= 33) {
            views.setViewVisibility(2131363174, 8)
            views.setViewVisibility(2131362722, 8)
        }
        return views
    }

    /**
     * Cancels the task's progress notice, which is posted under taskId, then posts a done-layout
     * notice under a fresh id and sends a DownloadInfo with false and 100.
     */
    fun showStartedNotification(taskData: DownloadData) {
        try {
            cancelNotification(taskData.taskId)
            val title = taskData.fileName
            // With the counter at 0 the id is 5000; it is stored under url + title and the counter
            // moves to 1 before anything is posted.
            val notifId = notificationCounter + 5000
            notificationIds[taskData.url + title] = notifId
            notificationCounter++

            LiveEventBus.get(DownloadInfo::class.java.name).post(
                DownloadInfo(taskData.url, title, false, 100, "")
            )

            // The bus event above is sent even without permission; only the visible notice depends
            // on it.
            if (AppUtils.checkNotificationPermission(false)) {
                val views = buildDoneViews(notifId, 2131232101, AppContext.context().getString(2131951840), title)
                val notification = buildNotification(views, true, AppContext.application().getString(2131951935))

                val notificationManager = NotificationManagerCompat.from(AppContext.application())
                try {
                    // If notify throws, a bare notification with only a title and small icon is
                    // tried under the same id, and a second failure is dropped.
                    notificationManager.notify(notifId, notification)
                } catch (e: Throwable) {
                    try {
                        val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                        builder.setContentTitle("Notification")
                        builder.setSmallIcon(2131232506)
                        notificationManager.notify(notifId, builder.build())
                    } catch (e1: Throwable) {
                        // ignored
                    }
                }

                // This path passes true while both progress paths pass false, and each call is
                // made only when the service is active.
                if (DownloadService.isActive) {
                    DownloadService.setForeground(true)
                }
            } else {
                if (!permissionDenied) {
                    permissionDenied = true
                    EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Arguments are handed to the coroutine in url, fileName order; it looks up the stored task
     * and posts its first progress notice.
     */
    fun launchDownload(fileName: String, url: String) {
        AdLoader.launch(block = ShowDownloadNotificationCoroutine(url, fileName))
    }

    /** [offset]: the bytes written as the progress callback reports them (the task's info lags behind). */
    fun updateTaskProgress(status: Int, task: DownloadTask, offset: Long? = null) {
        try {
            val name = task.filename ?: ""
            val safeName = PathUtils.toSafeFileName(name)
            // Falls back to task.info and then to 0 when neither gives a count.
            val downloaded = offset ?: task.info?.totalOffset ?: 0L
            val total = task.info?.totalLength ?: 0L
            // Integer percent, for example 512000 of 2048000 bytes gives 25; an unknown or zero
            // total gives 0 rather than dividing by zero.
            val percent = if (total > 0L) (downloaded * 100 / total).toInt() else 0
            // Both bus events go out before the permission check, so listeners see progress even
            // when no notice is shown.
            LiveEventBus.get(DownloadProgressEvent::class.java.name).post(DownloadProgressEvent(task.id, percent))

            LiveEventBus.get(DownloadInfo::class.java.name).post(
                DownloadInfo(task.url, name, true, percent, "")
            )

            if (AppUtils.checkNotificationPermission(false)) {
                val progressText = "${AppUtils.formatFileSize(downloaded)}/${AppUtils.formatFileSize(total)}"
                // Status 3 (paused) and 9 (failed) have labels of their own; the rest read "downloading".
                val actionText = AppContext.application().getString(
                    when (status) { 3 -> 2131952214; 9 -> R.string.download_state_failed; else -> 2131952178 }
                )
                val percentStr = "$percent%"
                // The icon is chosen from the sanitized name, while the raw name is shown as the
                // title.
                val views = buildProgressViews(PathUtils.iconFor(safeName), name, progressText, actionText, 2131232488, percent, percentStr)
                NotificationHelper.buildPendingIntent(NotificationHelper.TYPE_14, 0, -1)?.let {
                    views.setOnClickPendingIntent(2131363842, it)
                }
                buildActionIntent(task.id, 6, task.url, name)?.let {
                    views.setOnClickPendingIntent(2131363177, it)
                }
                val notification = buildNotification(views, true, "")
                // Clears bit 2 of the built notification's flags after build, so it is off
                // regardless of what the builder set.
                notification.flags = notification.flags and 2.inv()

                val notificationManager = NotificationManagerCompat.from(AppContext.application())
                try {
                    // Posted under task.id, so each update replaces the task's previous progress
                    // notice, and cancelNotification(taskId) removes it.
                    notificationManager.notify(task.id, notification)
                } catch (e: Throwable) {
                    try {
                        val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                        builder.setContentTitle("Notification")
                        builder.setSmallIcon(2131232506)
                        notificationManager.notify(task.id, builder.build())
                    } catch (e1: Throwable) {
                        // ignored
                    }
                }
                if (!channelReady) {
                    channelReady = true
                    EventReporter.logEventWithArg("ZB_push_show", "downloading")
                    HttpRequestBuilder.send(EventReporter.requestHeaders, "downloading")
                }
                if (DownloadService.isActive) {
                    DownloadService.setForeground(false)
                }
            } else {
                if (!permissionDenied) {
                    permissionDenied = true
                    EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Works from a stored DownloadData instead of a live task: progress comes from
     * taskData.progress, the size line is empty, the views are built before the permission check,
     * and no DownloadProgressEvent is posted.
     */
    fun updateTaskNotification(taskData: DownloadData, status: Int) {
        try {
            val safeName = PathUtils.toSafeFileName(taskData.fileName)
            val actionText = AppContext.application().getString(
                when (status) { 3 -> 2131952214; 9 -> R.string.download_state_failed; else -> 2131952178 }
            )
            val percentStr = "${taskData.progress}%"
            val views = buildProgressViews(PathUtils.iconFor(safeName), taskData.fileName, "", actionText, 2131232488, taskData.progress, percentStr)

            LiveEventBus.get(DownloadInfo::class.java.name).post(
                DownloadInfo(taskData.url, taskData.fileName, true, taskData.progress, "")
            )

            if (AppUtils.checkNotificationPermission(false)) {
                NotificationHelper.buildPendingIntent(NotificationHelper.TYPE_14, 0, -1)?.let {
                    views.setOnClickPendingIntent(2131363842, it)
                }
                buildActionIntent(taskData.taskId, 6, taskData.url, taskData.fileName)?.let {
                    views.setOnClickPendingIntent(2131363177, it)
                }
                val notification = buildNotification(views, true, "")
                notification.flags = notification.flags and 2.inv()

                if (!channelReady) {
                    channelReady = true
                    EventReporter.logEventWithArg("ZB_push_show", "downloading")
                    HttpRequestBuilder.send(EventReporter.requestHeaders, "downloading")
                }

                val notificationManager = NotificationManagerCompat.from(AppContext.application())
                try {
                    // Uses the same taskId as updateTaskProgress and
                    // ShowDownloadNotificationCoroutine, so whichever path runs last replaces the
                    // notice in place.
                    notificationManager.notify(taskData.taskId, notification)
                } catch (e: Throwable) {
                    try {
                        val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                        builder.setContentTitle("Notification")
                        builder.setSmallIcon(2131232506)
                        notificationManager.notify(taskData.taskId, builder.build())
                    } catch (e1: Throwable) {
                        // ignored
                    }
                }

                if (DownloadService.isActive) {
                    DownloadService.setForeground(false)
                }
            } else {
                if (!permissionDenied) {
                    permissionDenied = true
                    EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /** Same as [notificationCounter] (DelegatingHandler numbers its finished notices with it). */
    var notificationCount: Int
        get() = notificationCounter
        set(value) { notificationCounter = value }

    /** Same as [permissionDenied]: the missing notification permission was reported once. */
    var permissionReported: Boolean
        get() = permissionDenied
        set(value) { permissionDenied = value }

    /** Same as [cancelNotification]. */
    fun cancel(taskId: Int) = cancelNotification(taskId)

    /** Same as [buildDoneViews]. */
    fun buildCompletedView(notificationId: Int, iconRes: Int, title: String, content: String): RemoteViews =
        buildDoneViews(notificationId, iconRes, title, content)

    /** Tells the user that the HLS playlist had no lines. */
    fun showEmptyPlaylist() = ToastHelper.showRes(R.string.download_playlist_empty)

    /** Tells the user that the HLS playlist named no segments. */
    fun showNoSegments() = ToastHelper.showRes(R.string.download_no_segments)
}
