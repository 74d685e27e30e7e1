/*
 * Tracks one segment download of an HLS task: starts and progress mark the parent task as state 2,
 * and ends that are not completed delete the partial file. Progress keeps each task's last byte
 * total in its tag under taskIndex and feeds the difference to the speed calculator. At most once
 * a second it sums the rates of up to five slot tasks held on the shared progress state. It then
 * saves the task through PlaylistParser, posts a DownloadInfo event and rebuilds the ongoing
 * notification. The last refresh time lives on that shared state, so listeners sharing it share
 * one throttle.
 */
package app.download

import android.app.Notification
import app.analytics3.DownloadInfo
import app.analytics3.EventReporter
import app.data.DownloadData
import app.data.M3u8DownloadData
import app.http.HttpRequestBuilder
import bus.EventBus as LiveEventBus
import app.util.FileCleaner
import app.util.PathUtils
import app.util2.AppUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.download.DownloadService
import app.notification.NotificationHelper
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Download listener for one segment task: keeps the per-task progress and
 * refreshes the parent task, its speed and its notification.
 */
class DownloadTaskListener(

    val taskInfo: DownloadData,

    val m3u8Data: M3u8DownloadData,

    val saveDir: File,

    val taskIndex: Int,

    val speedCalculator: SpeedCalculator,

    val progressState: HlsDownloadTask2
) : DownloadListener1() {

    /**
     * Completed ends leave the file in place; any other cause prints the exception, if there is
     * one, and removes the task's file from saveDir when it exists.
     */
    override fun taskEnd(
        downloadTask: DownloadTask,
        endCause: EndCause,
        fileDownloadException: Exception?,
        model: Listener1Assist.Listener1Model
    ) {
        if (endCause != EndCause.COMPLETED) {
            fileDownloadException?.printStackTrace()

            // remove the partial file of a task that did not complete
            val filePath = downloadTask.filename
            if (filePath != null) {
                // The task's filename is joined to saveDir's absolute path, so it is taken as
                // relative to that directory.
                val file = File(saveDir.getAbsolutePath(), filePath)
                if (file.exists()) {
                    FileCleaner.delete(file)
                }
            }
        }
    }

    override fun taskStart(downloadTask: DownloadTask, model: Listener1Assist.Listener1Model) {
        val task = taskInfo
        // The task is saved only when this call changes its state to 2, so starts of further
        // segments for an already marked task cause no write.
        if (task.stateType != 2) {
            task.stateType = 2
            PlaylistParser.updateTask(task, m3u8Data)
        }
    }

    override fun retry(downloadTask: DownloadTask, cause: ResumeFailedCause) {
    }

    override fun connected(downloadTask: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
    }

    /**
     * Progress callback: currentOffset is the running byte total of this segment task.
     */
    override fun progress(downloadTask: DownloadTask, currentOffset: Long, totalLength: Long) {
        val listener = this
        val total = currentOffset


        // The tag under taskIndex holds the byte total from the previous progress call, and a
        // missing tag counts as 0. E.g. offsets 4000 then 10000 give deltas 4000 and 6000.
        val previousBytes = (downloadTask.getTag(listener.taskIndex) as Long?) ?: 0L


        val delta = total - previousBytes

        // currentOffset is cumulative, so only the new bytes are fed to the calculator.
        listener.speedCalculator.downloading(delta)

        val currentSpeedTime = System.currentTimeMillis()


        // refresh speed, task and notification at most once a second
        if (currentSpeedTime - listener.progressState.lastTimeMs > 1000) {
            // Sums the rates reported by slots 0 to 4 of the shared progress state, skipping empty
            // slots; this total, not this listener's own speed, becomes averageSpeed.
            var totalSpeedBytes = 0L
            for (i in 0 until 5) {
                val slot = listener.progressState.slotTasks[i]
                if (slot != null) {
                    totalSpeedBytes += slot.getBytesPerSecondAndFlush()
                }
            }


            listener.taskInfo.speed = listener.speedCalculator.speed()


            // The formatted total gets a /s suffix; it is upper-cased below for the event and the
            // notification.
            listener.taskInfo.averageSpeed = "${AppUtils.formatFileSize(totalSpeedBytes)}/s"


            listener.taskInfo.stateType = 2

            // While this path keeps the state at 2, progress is held below 100: a value of 100 is
            // saved as 99.
            if (listener.taskInfo.progress == 100) {
                listener.taskInfo.progress = 99
            }
            

            PlaylistParser.updateTask(
                listener.taskInfo,
                listener.m3u8Data
            )
            // The time is stored on the shared state, so the next refresh by any listener sharing
            // it waits another second.
            listener.progressState.lastTimeMs = currentSpeedTime


            val taskToReport = listener.taskInfo
            val speed = taskToReport.averageSpeed.uppercase(Locale.getDefault())

            // Any failure in reporting or in the notification is caught here, so the byte
            // total below is still stored in the task's tag.
            try {
                LiveEventBus.get(DownloadInfo::class.java.getName())
                    .post(DownloadInfo(taskToReport.url, taskToReport.fileName, false, taskToReport.progress, speed))
                
                // Notification
                if (AppUtils.checkNotificationPermission(false)) {
                    // This local saveDir shadows the listener's saveDir property in this block; it
                    // only holds the value sanitizeName gives for the file name, used to pick the
                    // icon.
                    val saveDir = PathUtils.sanitizeName(taskToReport.fileName)
                    val totalStr = AppUtils.formatFileSize(taskToReport.downloadSize)
                    
                    val views = DownloadNotifications.buildProgressViews(
                        PathUtils.iconRes(saveDir),
                        taskToReport.fileName,
                        totalStr,
                        speed,
                        2131232488,
                        taskToReport.progress,
                        "${taskToReport.progress}%"
                    )
                    views.setOnClickPendingIntent(
                        R.id.item_download_content,
                        NotificationHelper.createPendingIntent(
                            NotificationHelper.TYPE_14,
                            0,
                            -1
                        )
                    )

                    // The action intent may be null, and in that case the button gets no click
                    // handler.
                    val actionIntent = DownloadNotifications.buildActionIntent(taskToReport.taskId, 3, taskToReport.url, taskToReport.fileName)
                    if (actionIntent != null) {
                        views.setOnClickPendingIntent(2131363177, actionIntent)
                    }
                    
                    val notification: Notification = DownloadNotifications.buildNotification(views, false, "")
                    DownloadNotifications.lastNotification = notification
                    // The ongoing flag is set after the notification is kept in lastNotification,
                    // and that stored object also carries it.
                    notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

                    val notificationManager = NotificationManagerCompat.from(BaseApplication.instance)
                    // If notify throws, a minimal notification on the CHANNEL_DOWNLOAD channel is
                    // posted under the same id, and a failure of that is ignored too.
                    try {
                        notificationManager.notify(taskToReport.taskId, notification)
                    } catch (ignored: Throwable) {
                        try {
                            val fallback = NotificationCompat.Builder(BaseApplication.instance, "CHANNEL_DOWNLOAD")
                                .setContentTitle("Notification")
                                .setSmallIcon(R.drawable.ic_notify_download)
                                .build()
                            notificationManager.notify(taskToReport.taskId, fallback)
                        } catch (ignored3: Throwable) {
                            // ignore
                        }
                    }

                    // channelReady acts as a latch: the first shown progress notification logs the
                    // push-show event and sends the request, and later ones skip both while the
                    // flag stays set.
                    if (!DownloadNotifications.channelReady) {
                        DownloadNotifications.channelReady = true
                        EventReporter.logEventWithArg("ZB_push_show", "downloading")
                        val rh = EventReporter.requestHeaders
                        HttpRequestBuilder.send(rh, "downloading")
                    }


                    // Each refresh that posts a notification calls resumeTask with the task id
                    // whenever DownloadService reports it is not running.
                    if (!DownloadService.isRunning) {
                        DownloadService.resumeTask(taskToReport.taskId)
                    }
                } else {
                    // Without notification permission, the failure event is logged only once,
                    // latched by permissionDenied.
                    if (!DownloadNotifications.permissionDenied) {
                        DownloadNotifications.permissionDenied = true
                        EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This runs after the delta was computed from the tag, whether or not a refresh
        // happened.
        downloadTask.addTag(listener.taskIndex, total)
    }
}
