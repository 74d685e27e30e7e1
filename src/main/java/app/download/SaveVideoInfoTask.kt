/*
 * Saves a detected video's info for a tab and URL by passing all four arguments to the download
 * service.
 */
package app.download

import android.content.Context
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo

suspend fun saveVideoInfoTask(
    context: Context,
    tab: String,
    url: String,
    info: VideoInfo
) {
    DownloadService.saveVideoInfo(context, tab, url, info)
}
