package app.download

import android.app.Notification
import app.analytics3.DownloadInfo
import app.analytics3.EventReporter
import app.data.DownloadData
import app.data.M3u8DownloadData
import app.data.TaskRegistry
import app.http.HttpRequestBuilder
import app.support2.EventBus
import app.util.FileCleaner
import app.util.PathUtils
import app.util2.AppUtils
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

    val speedCalculator: N8.h_2,

    val progressState: HlsDownloadTask2
) : N8.c_2 {

    /**
     * The registry keeps the per-task state; every callback reads the listener back from it and
     * does nothing when it is null.
     */
    val taskRegistry = TaskRegistry(4)

    init {
        taskRegistry.listener = this
    }

    /**
     * End callback: a task that ends with any cause other than COMPLETED has its file under
     * saveDir deleted, so only completed files stay.
     */
    override fun g(
        downloadTask: N8.f_2,
        endCause: Q8.a_2,
        fileDownloadException: IOException?
    ) {
        val state = (taskRegistry.taskStates as Z8.e_2).c(downloadTask, downloadTask.i()) as Z8.a_2?
        val listener = taskRegistry.listener as DownloadTaskListener?
        if (listener != null) {

            if (endCause != Q8.a_2.COMPLETED) {
                endCause.name
                fileDownloadException?.message
                downloadTask.L.a
                fileDownloadException?.printStackTrace()

                // remove the partial file of a task that did not complete
                val filePath = downloadTask.L.a
                if (filePath != null) {
                    val file = File(listener.saveDir.getAbsolutePath(), filePath)
                    if (file.exists()) {
                        FileCleaner.delete(file)
                    }
                }
            }
        }
    }

    /**
     * Unlike c(), this path leaves state.c false, so d() will not clear state.d for this task.
     */
    override fun b(
        downloadTask: N8.f_2,
        connectInfo: P8.c_2,
        blockInfo: Q8.b_2
    ) {
        val state = (taskRegistry.taskStates as Z8.e_2).b(downloadTask) as Z8.a_2?
        if (state != null) {
            state.a(connectInfo)
            if (state.b && taskRegistry.listener as DownloadTaskListener? != null) {
                // nothing to do when a started task restarts from the beginning
            }

            state.b = true
            state.c = false
            state.d = true
        }
    }

    /**
     * The parent task is set to state 2 and saved only when its state actually changes, so
     * repeated start callbacks cause no extra writes.
     */
    override fun f(
        downloadTask: N8.f_2
    ) {
        val state = (taskRegistry.taskStates as Z8.e_2).a(downloadTask, null) as Z8.a_2?
        val listener = taskRegistry.listener as DownloadTaskListener?
        if (listener != null) {
            val task = listener.taskInfo
            if (task.stateType != 2) {
                task.stateType = 2
                PlaylistParser.updateTask(task, listener.m3u8Data)
            }
        }
    }

    override fun h(
        downloadTask: N8.f_2,
        responseHeaders: Map<String, List<String>>
    ) {
    }

    override fun d(
        blockIndex: Int,
        responseCode: Int,
        downloadTask: N8.f_2,
        responseHeaders: Map<String, List<String>>
    ) {
        val taskStates = taskRegistry.taskStates as Z8.e_2
        downloadTask.i()
        val state = taskStates.b(downloadTask) as Z8.a_2?
        if (state != null) {
            // Only a task that went through c() has both flags set; d is then cleared once.
            if (state.c && state.d) {
                state.d = false
            }

            val listener = taskRegistry.listener as DownloadTaskListener?
            if (listener != null) {
                state.e.get()
            }
        }
    }


    override fun e(
        downloadTask: N8.f_2,
        blockIndex: Int,
        contentLength: Long
    ) {
    }

    override fun j(
        downloadTask: N8.f_2,
        blockIndex: Int,
        fetchLength: Long
    ) {
    }

    /**
     * Same as b() except that c is set, which lets d() clear d later.
     */
    override fun c(
        downloadTask: N8.f_2,
        connectInfo: P8.c_2
    ) {
        val state = (taskRegistry.taskStates as Z8.e_2).b(downloadTask) as Z8.a_2?
        if (state != null) {
            state.a(connectInfo)
            state.b = true
            state.c = true
            state.d = true
        }
    }

    override fun a(
        downloadTask: N8.f_2,
        blockIndex: Int,
        blockInfo: Map<String, List<String>>
    ) {
    }

    override fun i(
        downloadTask: N8.f_2,
        blockIndex: Int,
        blockInfo: Map<String, List<String>>
    ) {
    }

    /**
     * Progress callback: state.e is the running byte total for this task, updated atomically
     * because callbacks may come from several threads.
     */
    override fun k(
        downloadTask: N8.f_2,
        blockIndex: Int,
        increaseBytes: Long
    ) {
        val taskStates = taskRegistry.taskStates as Z8.e_2
        downloadTask.i()
        val state = taskStates.b(downloadTask) as Z8.a_2?
        if (state != null) {


            state.e.addAndGet(increaseBytes)
            val listener = taskRegistry.listener as DownloadTaskListener?
            if (listener != null) {
                val total = state.e.get()


                val previousBytes = (downloadTask.I?.get(listener.taskIndex) as Long?) ?: 0L


                // The speed calculator gets only the new bytes. For example, a total of 5000
                // against an earlier 3000 gives a delta of 2000.
                val delta = total - previousBytes

                listener.speedCalculator.a(delta)

                val currentSpeedTime = System.currentTimeMillis()


                // refresh speed, task and notification at most once a second
                if (currentSpeedTime - listener.progressState.lastTimeMs > 1000) {
                    // The speeds of the five slot tasks are added up, and empty slots are skipped.
                    // The sum becomes the parent's averageSpeed, while speed comes from this
                    // task's calculator.
                    var totalSpeedBytes = 0L
                    for (i in 0 until 5) {
                        val slot = listener.progressState.slotTasks[i]
                        if (slot != null) {
                            totalSpeedBytes += slot.b()
                        }
                    }


                    listener.taskInfo.speed = listener.speedCalculator.c()


                    listener.taskInfo.averageSpeed = "${EventBus.formatBytes(totalSpeedBytes)}/s"


                    listener.taskInfo.stateType = 2

                    // Progress is held at 99 while bytes are still arriving, so 100 is never shown
                    // from this path.
                    if (listener.taskInfo.progress == 100) {
                        listener.taskInfo.progress = 99
                    }
                    

                    PlaylistParser.updateTask(
                        listener.taskInfo,
                        listener.m3u8Data
                    )
                    // The timestamp moves only after a refresh, so the one-second window counts
                    // from the last refresh.
                    listener.progressState.lastTimeMs = currentSpeedTime


                    val taskToReport = listener.taskInfo
                    val speed = taskToReport.averageSpeed.uppercase(Locale.getDefault())

                    // Any failure in reporting or in the notification is caught here, so the byte
                    // total below is still handed to downloadTask.g.
                    try {
                        // This is posted before the permission check, so listeners get progress
                        // even without notification permission.
                        EventBus.getPublisher(DownloadInfo::class.java.getName())
                            .post(DownloadInfo(taskToReport.url, taskToReport.fileName, false, taskToReport.progress, speed))
                        
                        // Notification
                        if (AppUtils.checkNotificationPermission(false)) {
                            val saveDir = PathUtils.sanitizeName(taskToReport.fileName)
                            val totalStr = AppUtils.formatFileSize(taskToReport.downloadSize)
                            
                            val views = DownloadNotifications.buildProgressViews(
                                PathUtils.iconRes(saveDir),
                                taskToReport.fileName,
                                totalStr,
                                speed,
                                R.drawable.ic_launcher_background,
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

                            val actionIntent = DownloadNotifications.buildActionIntent(taskToReport.taskId, 3, taskToReport.url, taskToReport.fileName)
                            if (actionIntent != null) {
                                views.setOnClickPendingIntent(R.id.item_download_btn, actionIntent)
                            }
                            
                            val notification: Notification = DownloadNotifications.buildNotification(views, false, "")
                            DownloadNotifications.lastNotification = notification
                            // The ongoing flag keeps the user from swiping the progress
                            // notification away.
                            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

                            val notificationManager = androidx.core.app.NotificationManagerCompat.from(BaseApplication.getApp())
                            // If posting fails, a minimal notification with the same id is tried
                            // on "CHANNEL_DOWNLOAD". A second failure is ignored.
                            try {
                                notificationManager.notify(taskToReport.taskId, notification)
                            } catch (ignored: Throwable) {
                                try {
                                    val builder = androidx.core.app.NotificationCompat.Builder(BaseApplication.getApp(), "CHANNEL_DOWNLOAD")
                                    builder.setContentTitle("Notification")
                                    builder.setSmallIcon(R.drawable.ic_notify_download)
                                    val fallback = builder.build()
                                    notificationManager.notify(taskToReport.taskId, fallback)
                                } catch (ignored3: Throwable) {
                                    // ignore
                                }
                            }

                            // The show event and its request are sent only the first time this
                            // flag is unset.
                            if (!DownloadNotifications.channelReady) {
                                DownloadNotifications.channelReady = true
                                EventReporter.logEventWithArg("ZB_push_show", "downloading")
                                val rh = EventReporter.requestHeaders
                                HttpRequestBuilder.send(rh, "downloading")
                            }


                            EventBus.getPublisher(DownloadInfo::class.java.getName())
                                .post(
                                    DownloadInfo(
                                        taskToReport.url,
                                        taskToReport.fileName,
                                        false,
                                        taskToReport.progress,
                                        speed
                                    )
                                )


                            // A progress tick while the service is not running restarts it for
                            // this task.
                            if (!DownloadService.isRunning) {
                                DownloadService.resumeTask(taskToReport.taskId)
                            }
                        } else {
                            // The missing-permission event is reported only once while the flag
                            // stays set.
                            if (!DownloadNotifications.permissionDenied) {
                                DownloadNotifications.permissionDenied = true
                                EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This runs after the delta was computed from I, whether or not a refresh
                // happened.
                downloadTask.g(listener.taskIndex, total)
            }
        }
    }
}
