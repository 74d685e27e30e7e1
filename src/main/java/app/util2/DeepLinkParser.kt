package app.util2

import android.graphics.Bitmap
import android.net.Uri
import app.data.QuickIcon
import java.io.File
import java.net.URL
import java.util.Locale

/**
 * URL and file-name helpers of the browser: host, path and file name of a link, relative links
 * made absolute, unique file names in a folder, site icons (an in-memory cache by site, saved
 * bitmaps) and the letter placeholders of sites without an icon.
 */
object DeepLinkParser {
    private val mediaExtensions = setOf(
        "mp4", "m4v", "webm", "mkv", "mov", "avi", "flv", "3gp", "ts", "m3u8", "mpd",
        "mp3", "m4a", "aac", "wav", "ogg", "opus", "flac",
    )

    /** Site icons by [cacheKey] of a page. */
    @JvmField
    val iconCache: HashMap<String, QuickIcon> = HashMap()

    /** The icon cache read by page URL. */
    object IconLookup {
        operator fun get(url: String?): QuickIcon? = iconCache[cacheKey(url)]
    }

    @JvmField
    val cache = IconLookup

    // ---- URLs ----

    @JvmStatic
    fun getHost(url: String?): String? = try {
        url?.let { Uri.parse(it.trim()).host }
    } catch (_: Throwable) {
        null
    }

    /** Host of [url], or "" when it has none. */
    @JvmStatic
    fun hostOf(url: String?): String = getHost(url).orEmpty()

    /** Key of a page's site in [iconCache]: its host (the URL itself when it has no host). */
    @JvmStatic
    fun cacheKey(url: String?): String = getHost(url) ?: url.orEmpty()

    /** Path of [url] (without query or fragment), "" when none. */
    @JvmStatic
    fun path(url: String?): String = try {
        url?.let { Uri.parse(it.trim()).path }.orEmpty()
    } catch (_: Throwable) {
        ""
    }

    @JvmStatic
    fun getPath(url: String?): String = path(url)

    @JvmStatic
    fun pathFromUrl(url: String?): String = path(url)

    /** The path of [url] in lower case (to look for a format in it, such as m3u8). */
    @JvmStatic
    fun parse(url: String?): String = path(url).lowercase(Locale.ROOT)

    /** The last path segment of [url] (query and fragment dropped). */
    @JvmStatic
    fun fileName(url: String?): String {
        val s = url.orEmpty().substringBefore('#').substringBefore('?')
        return s.trimEnd('/').substringAfterLast('/')
    }

    @JvmStatic
    fun fileNameOf(url: String?): String = fileName(url)

    @JvmStatic
    fun getFileName(line: String?): String = fileName(line)

    /** File name of [url] without its extension. */
    @JvmStatic
    fun nameFromUrl(url: String?): String = fileName(url).substringBeforeLast('.')

    /** A file name for a download from [url]: its own, or "video_<time>" when it has none. */
    @JvmStatic
    fun defaultFileName(url: String?): String =
        nameFromUrl(url).ifBlank { "video_" + System.currentTimeMillis() }

    /** Extension of a file name, lower case, "" when none. */
    @JvmStatic
    fun extensionOf(name: String?): String {
        val n = name.orEmpty()
        val dot = n.lastIndexOf('.')
        return if (dot < 0 || dot == n.length - 1) "" else n.substring(dot + 1).lowercase(Locale.ROOT)
    }

    /**
     * The file name a Content-Disposition header gives (filename*=UTF-8''..., else filename=...),
     * without quotes or folders; "" when the header names none.
     */
    @JvmStatic
    fun parseFileName(contentDisposition: String?): String {
        val header = contentDisposition ?: return ""
        val encoded = Regex("filename\\*\\s*=\\s*[^']*'[^']*'([^;]+)", RegexOption.IGNORE_CASE).find(header)
        val raw = if (encoded != null) {
            try {
                java.net.URLDecoder.decode(encoded.groupValues[1].trim(), "UTF-8")
            } catch (e: Exception) {
                encoded.groupValues[1].trim()
            }
        } else {
            Regex("filename\\s*=\\s*(\"([^\"]*)\"|[^;]+)", RegexOption.IGNORE_CASE).find(header)
                ?.let { m -> m.groupValues[2].ifEmpty { m.groupValues[1] } }
                ?.trim()
                ?: return ""
        }
        return raw.trim('"', ' ').substringAfterLast('/').substringAfterLast('\\')
    }

    /** [name] plus the extension of the MIME type [contentType] (video/mp4 gives ".mp4"); unchanged when the type is unknown. */
    @JvmStatic
    fun appendExtension(name: String, contentType: String): String {
        val mime = contentType.substringBefore(';').trim().lowercase(Locale.ROOT)
        val ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        return if (ext.isNullOrEmpty()) name else "$name.$ext"
    }

    @JvmStatic
    fun isMediaExtension(ext: String?): Boolean = ext != null && ext.lowercase(Locale.ROOT) in mediaExtensions

    /** The URL of the folder [url] is in (up to its last '/'). */
    @JvmStatic
    fun directoryOf(url: String?): String {
        val s = url.orEmpty().substringBefore('#').substringBefore('?')
        val i = s.lastIndexOf('/')
        return if (i < 0) s else s.substring(0, i + 1)
    }

    @JvmStatic
    fun isAbsoluteUrl(url: String?): Boolean {
        val s = url.orEmpty().trim().lowercase(Locale.ROOT)
        return s.startsWith("http://") || s.startsWith("https://")
    }

    /** [rel] made absolute against [base]; [rel] itself when that fails. */
    @JvmStatic
    fun resolveUrl(base: String?, rel: String?): String {
        val r = rel.orEmpty().trim()
        if (isAbsoluteUrl(r) || base.isNullOrBlank()) return r
        return try {
            URL(URL(base), r).toString()
        } catch (_: Throwable) {
            r
        }
    }

    /** An http(s) URL with a host. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = isAbsoluteUrl(url) && !getHost(url).isNullOrEmpty()

    @JvmStatic
    fun o(url: String?): Boolean = isValidUrl(url)

    /** A link into another app (a scheme other than http, https, file, data, about). */
    @JvmStatic
    fun isDeepLink(text: String?): Boolean {
        val s = text.orEmpty().trim()
        val i = s.indexOf("://")
        if (i <= 0) return false
        val scheme = s.substring(0, i).lowercase(Locale.ROOT)
        return scheme.all { it.isLetterOrDigit() || it == '+' || it == '-' || it == '.' } &&
            scheme !in setOf("http", "https", "file", "data", "about")
    }

    /** [ref] trimmed, without its fragment. */
    @JvmStatic
    fun normalize(ref: String?): String = ref.orEmpty().trim().substringBefore('#')

    // ---- icons ----

    /** The site's usual icon address. */
    @JvmStatic
    fun resolveIconUrl(url: String?): String {
        val uri = try { Uri.parse(url.orEmpty()) } catch (_: Throwable) { null }
        val host = uri?.host ?: return ""
        val scheme = uri.scheme ?: "https"
        return "$scheme://$host/favicon.ico"
    }

    /** The letter shown for a site without an icon: the first letter of its title. */
    @JvmStatic
    fun parseIconName(title: String?): String =
        title.orEmpty().trim().firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString().orEmpty()

    private val placeholders = intArrayOf(
        android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light, android.R.color.holo_purple, android.R.color.darker_gray,
    )

    /** A placeholder colour resource for a site icon; [index] picks one of six. */
    @JvmStatic
    fun placeholderRes(index: Int): Int = placeholders[Math.floorMod(index, placeholders.size)]

    @JvmStatic
    fun placeholderFor(index: Int): Int = placeholderRes(index)

    /** Saves [bitmap] as PNG file [name] in folder [dir]; false when it can't. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, dir: String?, name: String?): Boolean {
        if (dir.isNullOrEmpty() || name.isNullOrEmpty()) return false
        return try {
            val folder = File(dir).apply { mkdirs() }
            File(folder, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (_: Throwable) {
            false
        }
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, dir: File?, name: String?): Boolean = saveBitmap(bitmap, dir?.path, name)

    // ---- files ----

    /** "base.ext", or "base(1).ext", "base(2).ext"… the first that is not in [dir]. */
    @JvmStatic
    fun uniqueFileName(dir: Any?, base: String, ext: String): String {
        val folder = when (dir) {
            is File -> dir
            null -> null
            else -> File(dir.toString())
        }
        val suffix = if (ext.isEmpty()) "" else ".$ext"
        var name = base + suffix
        var n = 1
        while (folder != null && File(folder, name).exists()) {
            name = "$base($n)$suffix"
            n++
        }
        return name
    }
}
