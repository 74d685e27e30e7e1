/*
 * When enabled, fetches video details for a URL and title and saves them, posting an IconEvent
 * with the title on LiveEventBus only if MediaTypes.cacheVideoInfo returns true; a null result or
 * null sourceUrl ends the job early.
 */
package app.browser

import app.analytics3.IconEvent
import app.download.MediaTypes
import com.jeremyliao.liveeventbus.LiveEventBus

class SiteTitleSyncJob(
    private val url: String,
    private val title: String,
) {
    suspend operator fun invoke(enabled: Boolean) {
        if (!enabled) return
        val videoInfo = IconRepository.fetchVideoInfo(url, title, null) ?: return
        val sourceUrl = videoInfo.sourceUrl ?: return
        IconRepository.saveVideoInfo(videoInfo, videoInfo.fileName)
        if (MediaTypes.cacheVideoInfo(videoInfo, sourceUrl, title)) {
            LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(title, null))
        }
    }
}
