/*
 * Fetches one stored download by name with Room's blocking query helper. A found record is passed
 * to RecordChecker.check and then, with the list item, its adapter, holder and the DetectDialog,
 * to DownloadClickJob on the main dispatcher.
 */
package app.dialog

import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import androidx.room.util.performBlocking
import app.data.DatabaseQuery2
import app.data.DownloadData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import records.RecordChecker

/** Looks up the stored download called [name] and continues on the main thread. */
class DownloadRecordLoader(
    private val name: String,
    private val item: VideoInfo,
    private val adapter: VideoInfoAdapter,
    private val viewHolder: VideoListViewHolder,
    private val fragment: DetectDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = BrowserDB.getInstance().downloadDao()
        val download = performBlocking(dao.database, true, false, DatabaseQuery2(name, 3)) as DownloadData?
        if (download != null) {
            RecordChecker.check(download)
            // DownloadClickJob is cast to a CoroutineScope receiver block so withContext can run
            // it; the suppression covers that unchecked cast.
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.Main,
                DownloadClickJob(download, item, adapter, viewHolder, fragment, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}
