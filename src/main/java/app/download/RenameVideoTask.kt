package app.download

import com.web.devbroodyy.max.browser.download.model.VideoInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renames a detected video's downloaded file from [oldName] to [newName] in the download folder
 * and shows the new name on [video]. [store] is the download store the rename came from.
 */
class RenameVideoTask(
    private val store: Any?,
    private val oldName: String,
    private val newName: String,
    private val video: VideoInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val renamed = withContext(Dispatchers.IO) {
            val folder = File(com.web.devbroodyy.max.browser.download.DownloadService.downloadDir)
            val from = File(folder, oldName)
            !from.exists() || from.renameTo(File(folder, newName))
        }
        if (renamed) video.fileName = newName
    }
}
