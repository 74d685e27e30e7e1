package app.download

import app.util2.AdLoader
import kotlinx.coroutines.launch

/**
 * Fetches the HLS playlist at [url] (found on [pageUrl]) in the background and runs the callback
 * when it holds playable streams ([PlaylistParser.fetchAndFilterPlaylist]).
 */
object M3u8Fetcher {
    @JvmStatic
    fun fetch(url: String, pageUrl: String, onFound: () -> Unit) {
        AdLoader.launch {
            PlaylistParser().fetchAndFilterPlaylist(url, pageUrl) { found -> if (found) onFound() }
        }
    }
}
