/*
 * Deletes a task's file, its task row and its parent folder, cancels its notification, and reports
 * true. If the download table still has an entry with the same url and file name, it stops at once
 * and reports false.
 */
package app.download

import app.data.DownloadData
import app.util.FileCleaner
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File

suspend fun deleteTaskCoroutine(
    task: DownloadData,
    onResult: suspend (Boolean) -> Unit
) {
    val counter = BrowserDB.getInstance().downloadDao()
        .findEntry(task.url, task.fileName)
    if (counter != null) {
        onResult(false)
        return
    }
    FileCleaner.delete(File(task.filePath))
    BrowserDB.getInstance().taskDao().deleteByKey(task.url, task.fileName)
    FileCleaner.delete(File(task.filePath).parentFile)
    DownloadNotifications.cancelNotification(task.taskId)
    onResult(true)
}
