package textutil

import android.util.Patterns
import android.webkit.URLUtil
import app.download.MainDownloadController
import app.settings.BrowserSettings
import app.util2.MmkvStore

/**
 * Links in copied and shared text: finding them, normalising them, and whether the clipboard is
 * checked for them at all. (The callers reach it under the name ColorUtils.)
 */
object ColorUtils {

    private val mediaExtensions = setOf("mp4", "m3u8", "mkv", "webm", "mov", "3gp", "flv", "ts", "mp3", "m4a", "aac", "wav")

    /** The clipboard is checked for links while the video sniffer is on. */
    @JvmStatic
    fun isClipboardDetectEnabled(): Boolean = BrowserSettings.instance.sniffEnabled

    /** True while a link found earlier is still being handled, so the clipboard is left alone. */
    @JvmStatic
    fun shouldSkipClipboard(): Boolean = MainDownloadController.isLoading

    /** The web links in [text], in order. */
    @JvmStatic
    fun extractUrls(text: CharSequence?): List<String> {
        if (text.isNullOrEmpty()) return emptyList()
        val matcher = Patterns.WEB_URL.matcher(text)
        val urls = ArrayList<String>()
        while (matcher.find()) urls.add(matcher.group())
        return urls
    }

    /** The links of a shared text, first to last. */
    @JvmStatic
    fun tokenize(text: String): List<String> = extractUrls(text)

    /** [link] with a scheme (https when it has none); null for no link. */
    @JvmStatic
    fun normalize(link: String?): String? {
        if (link.isNullOrBlank()) return null
        val trimmed = link.trim()
        return if (URLUtil.isNetworkUrl(trimmed)) trimmed else "https://$trimmed"
    }

    /** The file name of [url] when it points straight at a media file, else null. */
    @JvmStatic
    fun matchUrl(url: String): String? {
        val name = URLUtil.guessFileName(url, null, null)
        val ext = name.substringAfterLast('.', "").lowercase()
        val path = android.net.Uri.parse(url).lastPathSegment.orEmpty().lowercase()
        return if (ext in mediaExtensions && path.endsWith(".$ext")) name else null
    }

    /** Forgets the link handled last, so the next copied link is checked again. */
    @JvmStatic
    fun clearLinks() {
        MmkvStore.remove("sisMNAUvlw")
    }
}
