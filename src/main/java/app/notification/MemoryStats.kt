package app.notification

import android.app.ActivityManager
import android.content.Context
import com.web.devbroodyy.max.browser.BaseApplication

/** The RAM and storage figures that the tools notification and the RAM push show. */
object MemoryStats {

    /** A size split into a number and its unit (B, K, M, G). */
    class SizeUnit(val size: Float, val unit: String)

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    /** Available RAM in bytes. */
    @JvmStatic
    fun availableRam(context: Context): Long = memoryInfo(context).availMem

    /** Total RAM in bytes (at least 1, so it can divide). */
    @JvmStatic
    fun totalRam(): Long = memoryInfo(BaseApplication.instance).totalMem.coerceAtLeast(1L)

    /** [bytes] in the largest unit that keeps the number at 1 or more (1024 steps). */
    @JvmStatic
    fun splitSize(bytes: Long): SizeUnit {
        val units = arrayOf("B", "K", "M", "G")
        var size = bytes.toFloat()
        var i = 0
        while (size >= 1024f && i < units.size - 1) {
            size /= 1024f
            i++
        }
        return SizeUnit(size, units[i])
    }
}
