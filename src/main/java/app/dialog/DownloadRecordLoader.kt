package app.dialog

import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.data.DownloadData
import dao.DownloadQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import records.RecordChecker
import storage.QueryRunner

/** Looks up the stored download called [name] and continues on the main thread. */
class DownloadRecordLoader(
    private val name: String,
    private val item: VideoInfo,
    private val adapter: VideoInfoAdapter,
    private val viewHolder: VideoListViewHolder,
    private val fragment: EntryCache,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A missing record ends here, and nothing runs on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = BrowserDB.getInstance().downloadDao()
        val download = QueryRunner.runBlocking(dao.database, true, false, DownloadQuery(name, 3)) as DownloadData?
        if (download != null) {
            // This runs before the switch to Dispatchers.Main, on the caller's dispatcher.
            RecordChecker.check(download)
            withContext(
                Dispatchers.Main,
                ActionClickListener(download, item, adapter, viewHolder, fragment),
            )
        }
    }
}
