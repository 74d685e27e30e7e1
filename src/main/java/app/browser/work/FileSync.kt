package app.browser.work

import android.media.MediaScannerConnection
import com.web.devbroodyy.max.browser.BaseApplication
import java.io.File

/** Tells the media store that the files of a directory changed (after a delete). */
object FileSync {

    @JvmStatic
    fun sync(dir: String?) {
        if (dir.isNullOrEmpty()) return
        val paths = File(dir).listFiles()?.map { it.path }?.toTypedArray() ?: emptyArray()
        MediaScannerConnection.scanFile(BaseApplication.instance, paths + dir, null, null)
    }
}
