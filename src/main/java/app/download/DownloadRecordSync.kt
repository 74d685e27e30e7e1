package app.download

import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restarts the stored download for the given url and file name,
 * then continues on the main thread.
 */
class DownloadRecordSync(
    private val fileName: String,
    private val url: String,
) {

    suspend fun run() {
        // Check database for existing record
        val cacheDao = BrowserDB.getInstance().cacheDao()
        val records = cacheDao.findAll(url, fileName)

        // Only the first matching record decides the restart mode. For m3u8 records, VideoInfo
        // comes from the video record table, with an empty page url when none is stored.
        if (records.size > 0) {
            if (records[0].fileType == "m3u8") {
                val dbRecord = BrowserDB.getInstance().downloadStateDao().find(url, fileName)

                // Build VideoInfo from existing data
                val info = VideoInfo()
                info.fileName = dbRecord?.fileName
                info.pageUrl = dbRecord?.playlistUrl ?: ""
                DownloadService.startDownload(null, url, fileName, info)
            } else {
                DownloadService.startDownload(null, url, fileName)
            }
        }

        // Runs whether or not any record was found.
        withContext(Dispatchers.Main) {
            AdPriceParser(url, fileName).run()
        }
    }
}
