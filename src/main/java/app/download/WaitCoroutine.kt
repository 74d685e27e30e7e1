package app.download

import app.data.DownloadData
import kotlinx.coroutines.CoroutineScope

/** The batch of [data] ended paused (state 3): its notification shows the paused state. */
class WaitCoroutine(
    @JvmField val taskId: Int,
    @JvmField val data: DownloadData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadNotifications.cancelNotification(taskId)
        DownloadNotifications.updateTaskNotification(data, 3)
    }
}
