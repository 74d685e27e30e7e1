package app.download

import app.data.DownloadData
import app.util.FileCleaner
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import com.web.devbroodyy.max.browser.download.DownloadService

suspend fun deleteTaskCoroutine(
    task: DownloadData,
    onResult: suspend (Boolean) -> Unit
) {
    // Without a stored entry for this url and name there is nothing to delete, and the result is
    // false with nothing removed.
    val counter = BrowserDB.getInstance().downloadDao()
        .findEntry(task.url, task.fileName)
    if (counter == null) {
        onResult(false)
        return
    }
    FileCleaner.delete(File(task.filePath))
    BrowserDB.getInstance().taskDao().deleteByKey(task.url, task.fileName)
    // The parent folder (an HLS download's own folder) goes only after the file and the task row
    // are gone; a single file's parent is the download folder, which keeps the other downloads.
    FileCleaner.delete(File(task.filePath).parentFile?.takeIf { it.absolutePath != DownloadService.downloadDir })
    DownloadNotifications.cancelNotification(task.taskId)
    onResult(true)
}
