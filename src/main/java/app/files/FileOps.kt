package app.files

import java.io.File

/** File-system chores of the file manager and the feedback upload. */
object FileOps {

    /** Deletes the file or directory tree at [path]; true when nothing is left there. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
}
