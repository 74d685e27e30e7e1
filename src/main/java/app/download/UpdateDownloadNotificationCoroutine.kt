package app.download

import app.data.DownloadData
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Keeps the progress notification of [download] current: once a second while the stored task is
 * downloading (state 2), then once more with the state it ended in.
 */
class UpdateDownloadNotificationCoroutine(private val download: DownloadData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var current: DownloadData = download
        while (true) {
            delay(1000L)
            current = withContext(Dispatchers.IO) {
                BrowserDB.db.taskDao().findTask(download.url, download.fileName)
            } ?: return
            DownloadNotifications.updateTaskNotification(current, current.stateType)
            if (current.stateType != 2) return
        }
    }
}
