package app.download

import app.data.DownloadData
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [step] for the HLS record [data] once its batch ended, then lets the download service drop
 * its foreground state when nothing else runs.
 */
class TaskCoroutine(
    @JvmField val data: DownloadData,
    @JvmField val step: suspend (CoroutineScope) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        step(scope)
        DownloadService.refresh(false)
    }
}
