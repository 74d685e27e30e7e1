package app.download

import kotlinx.coroutines.CoroutineScope
import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * Under the download service lock, deletes the task's database record by url and file name.
 */
class DownloadTaskRemover(
    private val task: DownloadTask?
) : suspend (CoroutineScope) -> Unit {

    /** The launched form (DelegatingHandler): [unused] stands where the compiled form took its continuation. */
    constructor(task: DownloadTask?, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(task)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null task or missing info does nothing. With no file name the record stays.
        synchronized(DownloadService.lock) {
            task?.let { download ->
                download.getInfo()?.let {
                    download.filename?.let { key ->
                        val cacheDao = BrowserDB.getInstance().cacheDao()
                        val url = download.url
                        cacheDao.delete(url, key)
                    }
                }
            }
        }
    }
}
