package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import app.io.FileUtils
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The end of an HLS download: on success the record (now its mp4) is marked finished (state 4,
 * 100%, the mp4's size) and the playlist state [m3u8] goes with its segment folder; otherwise the record is marked
 * stopped (state 3), saved with [m3u8], and [message] is shown.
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
            withContext(Dispatchers.IO) {
                data.totalBytes = File(data.filePath).length()
                BrowserDB.getInstance().downloadDao().update(data)
                BrowserDB.getInstance().segmentDao().deleteSegments(m3u8.url, m3u8.name)
                FileUtils.deleteDirectory(File(m3u8.dir))
            }
            DownloadNotifications.cancelNotification(data.taskId)
        } else {
            data.stateType = 3
            withContext(Dispatchers.IO) { HlsDownloadTask2.saveState(data, m3u8) }
            if (message.isNotEmpty()) ToastHelper.showText(message)
        }
    }
}
