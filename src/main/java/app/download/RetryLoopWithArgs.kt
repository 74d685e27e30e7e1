package app.download

import app.core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Checks every 100 ms, at most six times, whether the app is still busy and starts the
 * download as soon as it is not. Does nothing if it stays busy.
 */
internal class RetryLoopWithArgs(
    private val owner: MainDownloadController,
    private val url: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Makes up to six checks 100 ms apart, so the download starts within about 600 ms or is
        // dropped without notice.
        for (attempt in 0 until 6) {
            delay(100)
            if (!AppState.isBusy) {
                owner.startDownload(url, fileName)
                return
            }
        }
    }

    /** Runs the loop in the caller's coroutine (ClipboardGuideTask). */
    suspend fun run() = coroutineScope { invoke(this) }
}
