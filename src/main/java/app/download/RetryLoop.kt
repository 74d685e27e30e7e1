package app.download

import app.core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Checks every 100 ms, at most six times, whether the app is still busy and loads the URL
 * as soon as it is not. Does nothing if it stays busy.
 */
internal class RetryLoop(
    private val owner: MainDownloadController,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Makes up to six checks 100 ms apart, so the URL is loaded within about 600 ms or not at
        // all.
        for (attempt in 0 until 6) {
            delay(100)
            if (!AppState.isBusy) {
                owner.loadUrl(text)
                return
            }
        }
    }

    /** Runs the loop in the caller's coroutine (ClipboardGuideTask). */
    suspend fun run() = coroutineScope { invoke(this) }
}
