package app.util

import java.io.File

/** Deletes files: a file, or a folder with everything in it. */
object FileCleaner {
    /** Deletes [file] (recursively when it is a folder); true when nothing of it is left. */
    @JvmStatic
    fun delete(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        return try {
            file.deleteRecursively()
        } catch (_: SecurityException) {
            false
        }
    }
}
