package app.browser

import app.net.HttpClient
import org.json.JSONObject

/**
 * Vimeo's player config (player.vimeo.com/video/<id>/config): the HLS stream of its default CDN
 * goes to the m3u8 handler, each progressive mp4 is queued for sniffing. True when the config
 * was read.
 */
object VimeoExtractor {
    suspend fun extract(url: String, pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val result = HttpClient.fetch(url, pageUrl)
        if (result.statusCode >= 300 || result.body.isEmpty()) return false
        val files = try {
            JSONObject(result.body).optJSONObject("request")?.optJSONObject("files")
        } catch (e: Exception) {
            null
        } ?: return false
        files.optJSONObject("hls")?.let { hls ->
            val cdn = hls.optString("default_cdn")
            val hlsUrl = hls.optJSONObject("cdns")?.optJSONObject(cdn)?.optString("url").orEmpty()
            if (hlsUrl.isNotEmpty()) SiteHandler.m3u8Stream.handleM3u8(hlsUrl, pageUrl)
        }
        files.optJSONArray("progressive")?.let { list ->
            for (i in 0 until list.length()) {
                val mp4 = list.optJSONObject(i)?.optString("url").orEmpty()
                if (mp4.isNotEmpty()) VideoSniffer.enqueue(mp4, pageUrl)
            }
        }
        return true
    }
}
