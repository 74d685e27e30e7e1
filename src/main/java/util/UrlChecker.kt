package util

import android.util.Patterns

/** Whether typed text is an address rather than words to search for. */
object UrlChecker {
    @JvmStatic
    fun looksLikeUrl(text: String?): Boolean {
        val s = text?.trim().orEmpty()
        if (s.isEmpty() || s.contains(' ')) return false
        if (s.startsWith("http://", true) || s.startsWith("https://", true) || s.startsWith("file://", true)) return true
        return Patterns.WEB_URL.matcher(s).matches() && s.contains('.')
    }
}
