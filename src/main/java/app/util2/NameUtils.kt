package app.util2

import android.net.Uri

/** File names for downloads. */
object NameUtils {
    private val INVALID = Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]")

    /**
     * A file name taken from [url]'s last path segment (without its query), with the characters
     * file systems reject replaced by "_"; "download" when nothing is left.
     */
    @JvmStatic
    fun getValidName(url: String?): String {
        val segment = runCatching { Uri.parse(url ?: "").lastPathSegment }.getOrNull()
            ?: url?.substringBefore('?')?.substringAfterLast('/')
        val name = segment?.replace(INVALID, "_")?.trim()?.take(200)
        return if (name.isNullOrEmpty() || name == "." || name == "..") "download" else name
    }
}
