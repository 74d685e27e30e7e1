package app.download

import app.util.StringRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the name the user typed ([newName]) in the download sheet [dialog] (ActionFunction kind 7).
 * [unused] stands where the compiled form took its continuation.
 */
open class RenameDownloadJob(
    private val dialog: DownloadChooserDialog,
    private val newName: StringRef,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = newName.value?.toString()
        withContext(Dispatchers.Main) { dialog.applyName(name) }
    }
}
