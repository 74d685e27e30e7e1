package app.download

import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ffmpeg could not convert [task]'s playlist: the download stays a finished playlist (played from
 * its local m3u8), and the list is told it is done.
 */
class ProgressiveResolveContinuation(private val task: CacheReadTask) {
    suspend fun run() {
        val data = task.data
        data.stateType = 4
        data.progress = 100
        withContext(Dispatchers.IO) { BrowserDB.getInstance().downloadDao().update(data) }
        bus.EventBus.get(app.analytics3.DownloadInfo::class.java.name)
            .post(app.analytics3.DownloadInfo(data.url, data.fileName, false, 100, ""))
    }
}
