package app.browser

/**
 * The sites whose media requests BrowserWebClient hands to a site handler, each tied to the
 * [SiteHandler] that knows its streams: metadata endpoints ([detect]), direct video links with
 * their request headers ([detectWithHeaders]) and playlists ([extract]).
 */
enum class SiteExtractor(private val handler: SiteHandler) {
    DAILYMOTION(SiteHandler.dailymotionMeta),
    ESPN(SiteHandler.espnStream),
    DOUYIN(SiteHandler.m3u8Playlist),
    TIKTOK(SiteHandler.tiktokVideo),
    EPORNER(SiteHandler.m3u8Master),
    XHAMSTER(SiteHandler.m3u8Stream),
    TEENXY(SiteHandler.genericMedia);

    /** Reads the site's metadata endpoint; false when there was nothing to register. */
    suspend fun detect(url: String, pageUrl: String?): Boolean = handler.resolveMetadata(url, pageUrl) ?: false

    /** Handles a direct video link with the request's headers; true when it was taken. */
    suspend fun detectWithHeaders(url: String, pageUrl: String?, headers: Map<String, String>?): Boolean {
        val copy: MutableMap<String?, String?>? = headers?.let { HashMap<String?, String?>(it) }
        return handler.fetchMp4(url, pageUrl, copy) as? Boolean ?: true
    }

    /** Handles a playlist (or a video served as one) of the site. */
    suspend fun extract(url: String, pageUrl: String?) {
        handler.handleM3u8(url, pageUrl)
    }
}
