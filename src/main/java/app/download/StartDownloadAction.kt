/*
 * Starts a download for a URL, handing data: URLs straight to the download service. Other URLs get
 * a suggested name from a sniffed video's title or from the URL's file name. If that name cleans
 * to nothing, a header fetch runs on the IO dispatcher, and the download then starts on the main
 * dispatcher.
 */
package app.download

import androidx.fragment.app.FragmentActivity
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.fileutil.PathUtils
import app.browser.VideoSniffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun startDownloadAction(
    url: String,
    activity: FragmentActivity,
    referer: String,
    startTime: Long
) {
    if (url.startsWith("data:")) {
        DownloadService.handleDataUrl(url, "", null)
        return
    }
    var videoInfo: VideoInfo? = null
    // This iterates over a copy of the sniffed values and takes the first one whose URL matches
    // exactly.
    for (info in ArrayList(VideoSniffer.videoInfoByUrl.values)) {
        if (info.url == url) { videoInfo = info; break }
    }
    val hintName = StringBuilder(videoInfo?.title.orEmpty())
    if (hintName.isEmpty()) {
        val urlPath = DeepLinkParser.pathFromUrl(url)
        val urlFile = File(urlPath)
        // A long base name is cut to 60 characters with its extension kept, so a 75-character base
        // ending in .mp4 becomes its first 60 characters plus .mp4.
        if (urlFile.nameWithoutExtension.length > 60) {
            var shrunk = urlFile.nameWithoutExtension.substring(0, 60)
            if (urlFile.extension.isNotEmpty()) {
                shrunk += "." + urlFile.extension
            }
            hintName.append(shrunk)
        } else {
            hintName.append(urlFile.name)
        }
    }
    if (PathUtils.cleanName(hintName.toString()).isEmpty()) {
        withContext(Dispatchers.IO) {
            val fetched = Ref.ObjectRef<String>()
            fetched.element = hintName.toString()
            // The fetch may replace the name held in the Ref, and whatever the Ref holds
            // afterwards replaces the hint.
            fetchHeadersCoroutine(url, fetched)
            hintName.setLength(0)
            hintName.append(fetched.element)
        }
    }
    val finalHint = hintName.toString()
    val finalInfo = videoInfo
    withContext(Dispatchers.Main) {
        val fileName = Ref.ObjectRef<String>()
        fileName.element = finalHint
        val info = Ref.ObjectRef<VideoInfo?>()
        info.element = finalInfo
        startDownloadCoroutine2(fileName, activity, url, finalHint, finalInfo?.size ?: 0L, info)
    }
}
