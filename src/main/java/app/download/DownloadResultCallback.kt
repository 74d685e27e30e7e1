/*
 * Handles the Boolean completion result of a download task in one of two variants, chosen only by
 * which constructor is called. On failure it passes a state code to the listener and the progress
 * notification; on success it cancels the notification and refreshes the download service if it is
 * running. Only the second variant drops the task from the service's active tasks.
 */
package app.download

import bus.EventBus as LiveEventBus
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * Callback for download completion events.
 *
 * Handles two completion kinds:
 * - kind 0: on failure marks the task with state 3 and posts a [DownloadFailedEvent]
 * - kind 1: removes the task from the active tasks, on failure marks it with state 9
 * On success both cancel the task's notification.
 */
class DownloadResultCallback private constructor(
    private val kind: Int,
    private val listener: DownloadCallbacks,
    private val task: DownloadTask,
    private val errorInfo: SpeedCalculator
) : Function1<Any, Unit> {

    /**
     * Listener before task selects kind 0. The two constructors take the same types in a different
     * order, so swapping the first two arguments silently switches the variant.
     */
    constructor(
        listener: DownloadCallbacks,
        task: DownloadTask,
        errorInfo: SpeedCalculator,
    ) : this(0, listener, task, errorInfo)

    constructor(
        task: DownloadTask,
        listener: DownloadCallbacks,
        errorInfo: SpeedCalculator,
    ) : this(1, listener, task, errorInfo)

    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                // The result must be a Boolean; any other value throws a ClassCastException here.
                val success = result as Boolean
                if (!success) {
                    this.listener.updateState(
                        this.task,
                        this.errorInfo,
                        3
                    )
                    DownloadNotifications.updateTaskProgress(
                        3,
                        this.task
                    )
                    // The event goes to the channel named by the event class's name, so
                    // subscribers must listen on that same key.
                    val publisher =
                        LiveEventBus.get(DownloadFailedEvent::class.java.name)
                    val url = this.task.url
                    val info =
                        this.task.getInfo()
                    // A task with no info still posts the event, with an empty file name.
                    val fileName = info?.filename ?: ""
                    publisher.post(
                        DownloadFailedEvent(
                            url,
                            fileName
                        )
                    )
                } else {
                    DownloadNotifications.cancelNotification(
                        this.task.id
                    )
                    if (DownloadService.isRunning) {
                        DownloadService.refresh(true)
                    }
                }
            }

            else -> {
                val success = result as Boolean
                // Removal happens before the success check, so the task leaves the active map on
                // both outcomes.
                DownloadService.activeTasks.remove(this.task.id)
                if (!success) {
                    this.listener.updateState(
                        this.task,
                        this.errorInfo,
                        9
                    )
                    DownloadNotifications.updateTaskProgress(
                        9,
                        this.task
                    )
                } else {
                    DownloadNotifications.cancelNotification(
                        this.task.id
                    )
                    if (DownloadService.isRunning) {
                        DownloadService.refresh(true)
                    }
                }
            }
        }
    }
}
