package util

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Locale
import java.util.concurrent.Executor

/**
 * File name helpers: the extension of a name or URL, the file category it belongs to and the icon
 * shown for it, and making folders.
 */
object PathUtils {
    const val TYPE_OTHER = 0
    const val TYPE_VIDEO = 1
    const val TYPE_AUDIO = 2
    const val TYPE_IMAGE = 3
    const val TYPE_DOC = 4
    const val TYPE_APK = 5
    const val TYPE_ZIP = 6

    private val VIDEO = setOf("mp4", "m3u8", "mkv", "webm", "3gp", "avi", "mov", "flv", "ts", "m4v", "mpeg", "mpg", "wmv")
    private val AUDIO = setOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "opus", "wma")
    private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")
    private val DOC = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "epub", "html", "htm")
    private val ZIP = setOf("zip", "rar", "7z", "tar", "gz")

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The lower-case extension of a file name, path or URL (query and fragment ignored), "" if none. */
    @JvmStatic
    fun getExtension(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        val clean = name.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val dot = clean.lastIndexOf('.')
        if (dot < 0 || dot == clean.length - 1) return ""
        val ext = clean.substring(dot + 1).lowercase(Locale.ROOT)
        return if (ext.all { it.isLetterOrDigit() }) ext else ""
    }

    @JvmStatic
    fun extension(name: String?): String = getExtension(name)

    /** The extension of [name] as stored with a download ("" when the name has none). */
    @JvmStatic
    fun sanitizeName(name: String?): String = getExtension(name)

    @JvmStatic
    fun cleanName(name: String?): String = getExtension(name)

    @JvmStatic
    fun toSafeFileName(name: String?): String = getExtension(name)

    /** The file category ([TYPE_VIDEO], ...) of a name or bare extension. */
    @JvmStatic
    fun fileType(name: String?): Int {
        val ext = getExtension(name).ifEmpty { name?.lowercase(Locale.ROOT) ?: "" }
        return when (ext) {
            in VIDEO -> TYPE_VIDEO
            in AUDIO -> TYPE_AUDIO
            in IMAGE -> TYPE_IMAGE
            in DOC -> TYPE_DOC
            "apk" -> TYPE_APK
            in ZIP -> TYPE_ZIP
            else -> TYPE_OTHER
        }
    }

    /** The icon of a file category. */
    @JvmStatic
    fun typeIcon(type: Int): Int = when (type) {
        TYPE_VIDEO -> android.R.drawable.ic_media_play
        TYPE_AUDIO -> android.R.drawable.ic_lock_silent_mode_off
        TYPE_IMAGE -> android.R.drawable.ic_menu_gallery
        TYPE_DOC -> android.R.drawable.ic_menu_agenda
        TYPE_APK -> android.R.drawable.sym_def_app_icon
        TYPE_ZIP -> android.R.drawable.ic_menu_save
        else -> android.R.drawable.ic_menu_help
    }

    /** The icon of a file name or extension. */
    @JvmStatic
    fun iconRes(name: String?): Int = typeIcon(fileType(name))

    @JvmStatic
    fun iconFor(name: String?): Int = iconRes(name)

    /** The icon of a mime type ("video/mp4", "application/pdf", ...). */
    @JvmStatic
    fun iconForType(mimeType: String?): Int {
        val mime = mimeType?.lowercase(Locale.ROOT) ?: return typeIcon(TYPE_OTHER)
        return typeIcon(
            when {
                mime.startsWith("video/") -> TYPE_VIDEO
                mime.startsWith("audio/") -> TYPE_AUDIO
                mime.startsWith("image/") -> TYPE_IMAGE
                mime == "application/vnd.android.package-archive" -> TYPE_APK
                mime.contains("zip") || mime.contains("rar") || mime.contains("compressed") -> TYPE_ZIP
                mime.startsWith("text/") || mime.contains("pdf") || mime.contains("document") ||
                    mime.contains("msword") || mime.contains("sheet") || mime.contains("presentation") -> TYPE_DOC
                else -> fileType(mime.substringAfter('/'))
            }
        )
    }

    /** Makes folder [dir] (and its parents) when it does not exist yet. */
    @JvmStatic
    fun ensureDir(dir: String?): Boolean {
        if (dir.isNullOrEmpty()) return false
        val file = File(dir)
        return file.isDirectory || file.mkdirs()
    }

    @JvmStatic
    fun ensureDir(dir: File?): Boolean = dir != null && (dir.isDirectory || dir.mkdirs())

    /** Runs tasks on the main thread. */
    @JvmStatic
    fun mainExecutor(): Executor = Executor { mainHandler.post(it) }
}
