package util

import android.util.Patterns
import java.net.URLEncoder

/** Tells web addresses from search words, and turns what was typed into an address to open. */
object UrlHelper {
    /** Whether [text] is a web address (with or without a scheme), not a search. */
    @JvmStatic
    fun isUrl(text: String?): Boolean {
        val value = text?.trim() ?: return false
        if (value.isEmpty() || value.contains(' ')) return false
        if (value.startsWith("http://", true) || value.startsWith("https://", true) ||
            value.startsWith("file://", true) || value.startsWith("about:", true)
        ) return true
        return Patterns.WEB_URL.matcher(value).matches()
    }

    /** An address for [text]: itself with http:// added when it lacks a scheme, else a search for it. */
    @JvmStatic
    fun toUrl(text: String?): String {
        val value = text?.trim() ?: return ""
        return when {
            value.contains("://") || value.startsWith("about:", true) -> value
            isUrl(value) -> "http://$value"
            else -> "https://www.google.com/search?q=" + URLEncoder.encode(value, "UTF-8")
        }
    }
}
