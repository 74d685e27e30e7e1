package app.util2

import java.io.File

/** Parts of a file's name. */
object FileNameUtil {
    /** The lower-case extension of [file]'s name, "" when it has none. */
    @JvmStatic
    fun getExtension(file: File): String = util.PathUtils.getExtension(file.name)

    /** [file]'s name without its extension. */
    @JvmStatic
    fun stem(file: File): String = file.name.substringBeforeLast('.', file.name)
}
