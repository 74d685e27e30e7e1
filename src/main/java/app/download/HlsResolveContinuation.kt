package app.download

import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ffmpeg turned [task]'s playlist into the mp4 at [path]: the record now points at that file, and
 * the list is told that the download changed.
 */
class HlsResolveContinuation(private val task: CacheReadTask, private val path: String) {
    suspend fun run() {
        val data = task.data
        val file = File(path)
        data.filePath = file.path
        data.fileName = file.name
        data.fileType = "mp4"
        data.stateType = 4
        data.progress = 100
        withContext(Dispatchers.IO) { BrowserDB.getInstance().downloadDao().update(data) }
        bus.EventBus.get(app.analytics3.DownloadInfo::class.java.name)
            .post(app.analytics3.DownloadInfo(data.url, data.fileName, false, 100, ""))
    }
}
