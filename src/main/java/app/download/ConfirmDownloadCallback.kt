package app.download

import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo

/**
 * The mobile-data prompt's "download anyway": starts the download of [url] as [fileName] for
 * [video]; [autoStart] as the caller asked.
 */
class ConfirmDownloadCallback(
    private val url: String,
    private val fileName: String,
    private val video: VideoInfo,
    private val autoStart: Boolean,
) : () -> Unit {
    override fun invoke() = DownloadService.startDownload(null, url, fileName, video, autoStart)
}
