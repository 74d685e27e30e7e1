package util

import android.net.Uri

/**
 * The page a VIEW link into the app should open: an http(s) link is itself; a link that carries
 * the page in a `url` (or `link`) query parameter gives that parameter; anything else gives null.
 */
fun String?.parserNotificationUrl(): String? {
    val s = this?.trim().orEmpty()
    if (s.isEmpty()) return null
    val uri = try { Uri.parse(s) } catch (_: Throwable) { return null }
    val inner = try {
        uri.getQueryParameter("url") ?: uri.getQueryParameter("link")
    } catch (_: Throwable) { null }
    val scheme = uri.scheme?.lowercase()
    if (scheme == "http" || scheme == "https") return s
    if (!inner.isNullOrBlank()) return inner
    return null
}
