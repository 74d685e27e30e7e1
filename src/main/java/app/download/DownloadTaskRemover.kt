package app.download

import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * Under the download service lock, releases the task's info and deletes
 * the task's database record by url and key.
 */
class DownloadTaskRemover(
    private val task: DownloadTask?
) {

    suspend fun run() {
        // The lock is held across release and delete. A null task or missing info does nothing.
        // With a null meta key, the info is still released but the record stays.
        synchronized(DownloadService.lock) {
            task?.let { download ->
                download.getInfo()?.let { info ->
                    info.release()
                    download.meta.key?.let { key ->
                        val cacheDao = BrowserDB.getInstance().cacheDao()
                        val url = download.url
                        cacheDao.delete(url, key)
                    }
                }
            }
        }
    }
}
