/*
 * Runs after a rename is confirmed. If a file with the new name already sits in the download
 * folder, it stops there. Otherwise it queries the download table for that name and hands the
 * returned records, the row binding and the name to ApplyRenameResult on the main dispatcher.
 */
package app.dialog

import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import dao.DownloadQuery
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.QueryRunner
import tasks.TaskRegistry
import toast.ToastUtils

/** Checks whether [fileName] is already taken before the rename is applied. */
class CheckDownloadFileCoroutine(
    private val adapter: VideoInfoAdapter,
    private val viewHolder: VideoListViewHolder,
    private val fileName: String,
    private val binding: ItemVideoListBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The item is looked up from the holder's layout position at the time the coroutine runs,
        // not when the dialog was confirmed.
        val item = adapter.getItem(viewHolder.layoutPosition) as VideoInfo
        val token = TaskRegistry.urlNames[item.url]
        // A URL with an entry in TaskRegistry.urlNames gets a slash appended to the folder path
        // before the new name is resolved against it.
        val result = if (token != null) "/" else ""

        // An existing file in the download folder only raises a toast, and nothing is renamed.
        if (File("${DownloadService.downloadDir}$result", fileName).exists()) {
            ToastUtils.show(R.string.file_already_exists)
        } else {
            val dao = BrowserDB.getInstance().downloadDao()
            val records = QueryRunner.runBlocking(dao.database, true, false, DownloadQuery(fileName, 2)) as List<*>
            withContext(
                Dispatchers.Main,
                ApplyRenameResult(records, binding, fileName),
            )
        }
    }
}
