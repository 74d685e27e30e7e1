package app.fileutil

import java.io.File

/** Copies the preloaded playlist (a file or a folder) to where a download keeps it. */
object FileCopyUtil {
    /** Copies [source] over [target]; false when it fails. */
    @JvmStatic
    fun copyFile(source: File, target: File): Boolean = runCatching {
        target.parentFile?.mkdirs()
        source.copyTo(target, overwrite = true)
        true
    }.getOrDefault(false)

    /** Copies the folder [source] with its contents into [target]; false when it fails. */
    @JvmStatic
    fun copyDirectory(source: File, target: File): Boolean = runCatching {
        source.copyRecursively(target, overwrite = true)
    }.getOrDefault(false)
}
