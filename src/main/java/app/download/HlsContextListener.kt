package app.download

import app.common.AppScope
import app.data.DownloadData
import app.data.M3u8DownloadData
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The listener of one batch of HLS segment tasks (one OkDownload context, [HlsDownloadTask2]):
 * counts the segments that complete and, when the batch ends, hands the counts to
 * [DownloadTaskHandler.handleStatus], which stores the outcome and starts the next batch; once
 * every segment is on disk, a last pass of [HlsDownloadTask2.downloadSegments] finishes it.
 */
class HlsContextListener(
    private val task: HlsDownloadTask2,
    private val m3u8Data: M3u8DownloadData,
    private val downloadData: DownloadData,
    private val folder: File,
    finishedCount: Int,
    slot: Int,
    private val suffix: String,
    private val notifyId: Int,
    addedCount: Int,
    totalCount: Int,
    private val m3u8Url: String
) : DownloadContextListener {

    private val finished = Ref.IntRef().apply { element = finishedCount }
    private val slot = Ref.IntRef().apply { element = slot }
    private val added = Ref.IntRef().apply { element = addedCount }
    private val total = Ref.IntRef().apply { element = totalCount }

    override fun taskEnd(context: DownloadContext, task: DownloadTask, cause: EndCause, realCause: Exception?, remainCount: Int) {
        if (cause == EndCause.COMPLETED) {
            finished.element++
            // The playlist's count of segments on disk, which the finish pass compares with its total.
            synchronized(DownloadService.lock) { m3u8Data.downloadedCount = (m3u8Data.downloadedCount ?: 0) + 1 }
        }
    }

    override fun queueEnd(context: DownloadContext) {
        DownloadService.runningContexts.remove(notifyId)
        DownloadTaskHandler(task, m3u8Data, downloadData, folder, finished, slot, suffix, notifyId, added, total, m3u8Url)
            .handleStatus(context)
        // Every segment is on disk: a last pass over the list finishes the download (state 4,
        // the finished notice, the remux).
        if (m3u8Data.downloadedCount == m3u8Data.totalCount) {
            AppScope.launch { task.downloadSegments(m3u8Data, downloadData, m3u8Url, suffix, true) }
        }
    }
}
