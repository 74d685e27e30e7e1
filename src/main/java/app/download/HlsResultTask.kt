package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import app.util2.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The end of an HLS download: on success the record is marked finished (state 4, 100%); otherwise
 * it is marked stopped (state 3) and [message] is shown. Both states are saved with [m3u8].
 */
class HlsResultTask(
    private val data: DownloadData,
    private val m3u8: M3u8DownloadData,
    private val success: Boolean,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (success) {
            data.stateType = 4
            data.progress = 100
        } else {
            data.stateType = 3
        }
        withContext(Dispatchers.IO) { HlsDownloadTask2.saveState(data, m3u8) }
        if (success) {
            DownloadNotifications.cancelNotification(data.taskId)
        } else if (message.isNotEmpty()) {
            ToastHelper.showText(message)
        }
    }
}
