/*
 * Saves a data URL as a file and records it in the download table. An existing entry with the same
 * url and file name whose file exists is just handed back. Otherwise a new entry in state 0 is
 * inserted when none exists, the payload is decoded and written, the media scanner is notified,
 * and the entry is stored as state 4 with progress 100. On failure the entry is stored as state 9.
 * onProgress runs on the main thread in every case except a rethrown cancellation.
 */
package app.download

import android.media.MediaScannerConnection
import app.browser.VideoSniffer
import app.data.DownloadData
import app.util.PathUtils
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Base64

suspend fun saveBase64FileCoroutine(
    base64: String, fileName: String,
    folder: File, outFile: File,
    onProgress: (DownloadData) -> Unit,
    taskId: String
) {
    // The whole data URL string acts as the lookup url, paired with fileName.
    val found = BrowserDB.getInstance().downloadDao()
        .findEntry(base64, fileName)
    val pending = found
        ?: run {
            val fresh = DownloadData().apply {
                this.taskId = 0
                this.url = base64
                this.fileName = fileName
                this.filePath = outFile.absolutePath
                this.orgUrl = VideoSniffer.referrers[base64]
                this.fileType = PathUtils.sanitizeName(fileName)
                this.stateType = 0
                this.createTime = System.currentTimeMillis()
            }
            BrowserDB.getInstance().downloadDao().insert(fresh)
            fresh
        }

    // an existing entry whose file is already on disk needs no new write
    if (found != null && File(pending.filePath).exists()) {
        withContext(Dispatchers.Main) {
            onProgress(pending)
        }
        return
    }
    var stream: FileOutputStream? = null
    try {
        if (!folder.exists()) folder.mkdirs()
        if (!outFile.exists()) outFile.createNewFile()
        // With no comma, indexOf gives -1, so the payload is the whole string and the header is
        // empty, which takes the percent-decoding branch.
        val comma = base64.indexOf(",")
        val payload = base64.substring(comma + 1)
        // A header without ";base64" carries the data percent-encoded (RFC 2397).
        val decoded = if (base64.substring(0, comma + 1).contains(";base64", true)) Base64.getDecoder().decode(payload)
            else android.net.Uri.decode(payload).toByteArray()
        stream = FileOutputStream(outFile)
        stream.write(decoded)
        stream.close()
        MediaScannerConnection.scanFile(
            BaseApplication.instance,
            arrayOf<String>(outFile.absolutePath), null, null
        )
        pending.stateType = 4
        pending.downloadSize = outFile.length()
        pending.totalBytes = outFile.length()
        pending.progress = 100
        BrowserDB.getInstance().downloadDao().insert(pending)
        withContext(Dispatchers.Main) {
            onProgress(pending)
        }
    } catch (e: Throwable) {
        // The record ends as failed (9), not waiting.
        pending.stateType = 9
        BrowserDB.getInstance().downloadDao().insert(pending)
        // The failed state is saved before a cancellation is rethrown, so a cancelled save also
        // ends as 9, but without calling onProgress.
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) {
            onProgress(pending)
        }
    } finally {
        // A second close on a FileOutputStream has no effect; this one covers a throw that happens
        // before the explicit close.
        stream?.close()
    }
}
