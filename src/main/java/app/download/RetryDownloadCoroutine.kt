/*
 * Frees a download slot and restarts segment downloading in retry mode. It lowers the running-task
 * count, clears the slot's usage and task entries, then calls downloadSegments with the captured
 * HLS data, url and uuid.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RetryDownloadCoroutine(
    @JvmField val retryCount: HlsDownloadTask2,
    @JvmField val usedSlot: Ref.IntRef,
    @JvmField val consecutiveFailures: M3u8DownloadData,
    @JvmField val data: DownloadData,
    @JvmField val dataItem: String,
    @JvmField val item: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        retryCount.runningTasks--
        val slot = usedSlot.element
        // The slot index is read from the ref when this runs, so the slot freed is the one most
        // recently stored there.
        retryCount.slotUsed[slot] = 0
        retryCount.slotTasks[slot] = null
        retryCount.downloadSegments(
            m3u8Data = consecutiveFailures,
            downloadData = data,
            m3u8Url = dataItem,
            m3u8uuid = item,
            retry = true
        )
    }
}
