package app.download

import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ffmpeg turned [task]'s playlist into the mp4 at [path]: the record now points at that file, the
 * HLS download ends as done (ActionLambda kind 1), and the list is told that the download changed.
 */
class HlsResolveContinuation(private val task: CacheReadTask, private val path: String) {
    suspend fun run() {
        val data = task.data
        val m3u8 = task.m3u8 ?: withContext(Dispatchers.IO) { BrowserDB.getInstance().segmentDao().find(data.url, data.fileName) }
        val file = File(path)
        data.filePath = file.path
        data.fileName = file.name
        data.fileType = "mp4"
        ActionLambda(1, data, m3u8).invoke(true, "")
        bus.EventBus.get(app.analytics3.DownloadInfo::class.java.name)
            .post(app.analytics3.DownloadInfo(data.url, data.fileName, false, 100, ""))
    }
}
