package app.download

import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlinx.coroutines.CoroutineScope

/**
 * A single-file download finished at [path]: the service hears of it (it may leave the
 * foreground). [unused] stands where the compiled form took its continuation.
 */
class DownloadSuccessCoroutine(
    private val task: DownloadTask,
    private val path: String?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadService.onDownloadFinished(task.url, task.filename ?: path.orEmpty().substringAfterLast('/'), null)
    }
}
