/*
 * Looks up the download record for a key and path, then removes it from the database. A lookup
 * that throws is treated as if no record exists. For m3u8 records, segment rows and the file's
 * parent directory are deleted, and for other records just the file is deleted. The path is then
 * passed to the media scanner, and ScanBlock on the main thread receives whether the deletion
 * succeeded.
 */
package app.download

import android.media.MediaScannerConnection
import app.data.DownloadData
import app.data.HttpCall
import androidx.room.util.performBlocking
import kotlin.jvm.internal.Ref
import app.io.FileUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanMedia(taskKey: String, filePath: String) {
    // a failed lookup is treated as a missing record
    val dd: DownloadData? = try {
        BrowserDB.getInstance().downloadDao().findTask(taskKey, filePath)
    } catch (f: Throwable) {
        null
    }
    if (dd != null) {
        BrowserDB.getInstance().downloadDao().let {
            performBlocking(it.database, false, true, HttpCall(it, dd, 1))
        }
        val ref = Ref.BooleanRef()
        ref.element = if (dd.fileType == "m3u8") {
            BrowserDB.getInstance().segmentDao().deleteSegments(taskKey, filePath)
            FileUtils.deleteDirectory(File(dd.filePath).parentFile)
        } else {
            FileUtils.deleteFile(dd.filePath)
        }
        MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(dd.filePath), null, null)
        withContext(Dispatchers.Main, ScanBlock(ref))
    }
}
