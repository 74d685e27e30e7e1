package app.io

import java.io.File

/** File deletion helpers of the download and tab code. */
object FileUtils {
    /** Deletes [dir] with everything in it; true when nothing of it is left. */
    @JvmStatic
    fun deleteDirectory(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        return dir.deleteRecursively()
    }

    /** Deletes the file at [path]; true when it is gone. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = path.isNullOrEmpty() || deleteFile(File(path))

    /** Deletes [file] (a folder with its contents); true when it is gone. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()
}
