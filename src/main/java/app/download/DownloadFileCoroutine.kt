package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the file at [url] again as [name] after OkDownload stopped it for a recoverable cause, and
 * hands [onResult] whether the restart went out (DelegatingHandler, causes 1 and 2).
 * [unused] stands where the compiled form took its continuation.
 */
class DownloadFileCoroutine(
    private val url: String,
    private val name: String,
    private val onResult: (Any) -> Unit,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val started = runCatching { DownloadStarter(name, url, url).run() }.isSuccess
        withContext(Dispatchers.Main) { onResult(started) }
    }
}
