package app.download

import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the clipboard prompt for the copied link [url] ([delayedDownloadDialog]) for
 * [controller] (MainDownloadController.loadUrl); the storage-dialog flag it raised stays up
 * while the prompt shows.
 */
class DownloadCallback(
    private val controller: MainDownloadController,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays raised while the prompt shows (the prompt lowers it when it closes).
        runCatching { delayedDownloadDialog(controller, url) }.onFailure { AppUtils.storageDialogShown = false }
    }
}
