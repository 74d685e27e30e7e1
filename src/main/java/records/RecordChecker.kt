package records

import app.data.DownloadData
import java.io.File

/**
 * Checks a stored download against its file before it is resumed or shown: a finished record whose
 * file is gone counts as not downloaded (state 0, no progress).
 */
object RecordChecker {
    @JvmStatic
    fun check(download: DownloadData) {
        if (download.stateType == 4 && download.filePath.isNotEmpty()) {
            if (!File(download.filePath).exists()) {
                download.stateType = 0
                download.progress = 0
                download.downloadSize = 0L
            }
        }
    }
}
