/*
 * Runs on the IO dispatcher and returns three byte totals: the summed sizes of APK files anywhere
 * under the public downloads folder, the summed sizes of every file in the internal and external
 * cache directories, and the total size of the system partition.
 */
package app.browser.work

import android.os.Environment
import android.os.StatFs
import com.web.devbroodyy.max.browser.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The storage figures of the cleaner's ring, in bytes: [0] the APK files in the downloads, [1] the
 * app's caches, [2] the system partition.
 */
object StorageStats {

    @JvmStatic
    suspend fun load(): LongArray = withContext(Dispatchers.IO) {
        val context = BaseApplication.instance
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val apk = sizeOf(downloads) { it.extension.equals("apk", ignoreCase = true) }
        val cache = sizeOf(context.cacheDir) { true } + sizeOf(context.externalCacheDir) { true }
        // StatFs throws IllegalArgumentException for a path it cannot read, and the figure is then
        // 0.
        val system = try {
            StatFs(Environment.getRootDirectory().path).totalBytes
        } catch (_: IllegalArgumentException) {
            0L
        }
        longArrayOf(apk, cache, system)
    }

    private fun sizeOf(dir: File?, accept: (File) -> Boolean): Long {
        if (dir == null || !dir.exists()) return 0L
        return dir.walkTopDown().filter { it.isFile && accept(it) }.sumOf { it.length() }
    }
}
