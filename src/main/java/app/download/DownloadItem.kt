package app.download

import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the clipboard prompt for the copied link [url] of the known site [siteName]
 * ([ShowConfirmDialog]) for [controller] (MainDownloadController.startDownload); the
 * storage-dialog flag it raised stays up while the prompt shows.
 */
class DownloadItem(
    private val controller: MainDownloadController,
    private val url: String,
    private val siteName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays raised while the prompt shows (the prompt lowers it when it closes).
        runCatching { ShowConfirmDialog(controller, url, siteName).invoke(scope) }.onFailure { AppUtils.storageDialogShown = false }
    }
}
