package app.file.model

import java.io.File

/**
 * A file found on the device (media store row): its path (also its [url] for image loading),
 * display [title], [size] in bytes, [timestamp] (the media's duration in ms, 0 where there is none)
 * and [mimeType].
 */
open class MsBaseInfo(
    @JvmField var path: String = "",
    @JvmField var title: String = "",
    @JvmField var size: Long = 0L,
    @JvmField var timestamp: Long = 0L,
    @JvmField var mimeType: String = ""
) : java.io.Serializable {
    val url: String get() = path

    /** The shown name: the title, or the file's name without one; setting it sets the title. */
    var name: String
        get() = title.ifEmpty { File(path).name }
        set(value) {
            title = value
        }

    fun file(): File = File(path)

    override fun equals(other: Any?): Boolean = other is MsBaseInfo && other.javaClass == javaClass && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
