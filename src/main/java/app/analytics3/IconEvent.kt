package app.analytics3

/**
 * Posted when media was found on the page [url]. [pageKey] is the key the found videos are kept
 * under; it is the page URL unless given.
 */
class IconEvent(@JvmField val url: String?, pageKey: String?) {
    @JvmField
    val pageKey: String? = pageKey ?: url
}
