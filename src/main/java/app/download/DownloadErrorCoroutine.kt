package app.download

import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlinx.coroutines.CoroutineScope

/**
 * A single-file download ended with an error: the task is freed and its notification shows the
 * failed state (9). [unused] stands where the compiled form took its continuation.
 */
class DownloadErrorCoroutine(
    private val task: DownloadTask,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadService.finishTask(task.id)
        DownloadNotifications.updateTaskProgress(9, task)
        bus.EventBus.get(DownloadFailedEvent::class.java.name)
            .post(DownloadFailedEvent(task.url, task.filename ?: ""))
    }
}
