package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The listener of one batch of HLS segment tasks (one OkDownload context, [HlsDownloadTask2]):
 * counts the segments that complete and, when the batch ends, hands the counts to
 * [DownloadTaskHandler.handleStatus], which stores the outcome and starts the next batch.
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
        if (cause == EndCause.COMPLETED) finished.element++
    }

    override fun queueEnd(context: DownloadContext) {
        DownloadService.runningContexts.remove(notifyId)
        DownloadTaskHandler(task, m3u8Data, downloadData, folder, finished, slot, suffix, notifyId, added, total, m3u8Url)
            .handleStatus(context)
    }
}
