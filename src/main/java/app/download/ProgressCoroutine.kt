package app.download

import app.data.DownloadData
import kotlinx.coroutines.CoroutineScope

/** The batch of [data] ended waiting for the next playlist (state 9): its notification says so. */
class ProgressCoroutine(
    @JvmField val taskId: Int,
    @JvmField val data: DownloadData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadNotifications.cancelNotification(taskId)
        DownloadNotifications.updateTaskNotification(data, 9)
    }
}
