package app.storage

import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File

/**
 * The folder finished downloads are saved in ([dir], DownloadService.downloadDir): where a
 * downloaded video's file is found and renamed.
 */
class DownloadFileStore(@JvmField val dir: File = File(DownloadService.downloadDir)) {

    /** The saved file named [name]. */
    fun file(name: String): File = File(dir, name)

    /**
     * Renames the saved file [oldName] to [newName]; true when it was renamed or there was no
     * such file.
     */
    fun rename(oldName: String, newName: String): Boolean {
        val from = file(oldName)
        return !from.exists() || from.renameTo(file(newName))
    }
}
