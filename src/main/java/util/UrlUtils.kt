package util

import android.net.Uri
import android.webkit.URLUtil
import java.net.URI

/** URL helpers: file names taken from URLs, query stripping and resolving relative links. */
object UrlUtils {
    /** The last path segment of [url] (query and fragment dropped), decoded; "" if there is none. */
    @JvmStatic
    fun fileName(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val stripped = stripQuery(url)
        val path = (if ("://" in stripped) stripped.substringAfter("://").substringAfter('/', "") else stripped).trimEnd('/')
        return Uri.decode(path.substringAfterLast('/'))
    }

    @JvmStatic
    fun getFileName(url: String?): String = fileName(url)

    /** The file name a download of [url] would get (the system's guess, from the URL alone). */
    @JvmStatic
    fun guessFileName(url: String?): String =
        if (url.isNullOrEmpty()) "" else URLUtil.guessFileName(url, null, null)

    /** [url] without its query and fragment. */
    @JvmStatic
    fun stripQuery(url: String): String = url.substringBefore('#').substringBefore('?')

    @JvmStatic
    fun isAbsoluteUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** [relative] resolved against [base] (as a browser resolves a link on the page [base]). */
    @JvmStatic
    fun resolveUrl(base: String?, relative: String): String =
        if (base.isNullOrEmpty()) relative else runCatching { URI(base).resolve(relative.trim()).toString() }.getOrDefault(relative)
}
