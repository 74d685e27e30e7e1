package app.device

import android.app.ActivityManager
import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Memory and size figures the cleaner and the notifications show: free and total RAM, and byte
 * counts as a number plus a unit (B, K, M, G). It also holds the video entry that a dialog
 * passes on.
 */
object DeviceStats {

    /** A byte count as shown: [size] in [unit] (one of B, K, M, G). */
    class SizeInfo(@JvmField val size: Float, @JvmField val unit: String)

    /** The video entry picked last (set by ActionDispatcher for the screen it opens). */
    @JvmField
    var a: Any? = null

    /** Free RAM in bytes. */
    @JvmStatic
    fun l(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.availMem
    }

    /** Total RAM in bytes, from /proc/meminfo (at least 1, so ratios never divide by 0). */
    @JvmStatic
    fun q(): Long {
        val kb = try {
            File("/proc/meminfo").useLines { lines ->
                lines.firstOrNull { it.startsWith("MemTotal:") }
                    ?.filter { it.isDigit() }?.toLongOrNull()
            }
        } catch (_: Exception) {
            null
        }
        return ((kb ?: 0L) * 1024L).coerceAtLeast(1L)
    }

    /** [bytes] in the largest unit that keeps the number at 1 or more. */
    @JvmStatic
    fun f(bytes: Long): SizeInfo = e(bytes, false)

    /**
     * [bytes] in the largest unit that keeps the number at 1 or more; with [decimal] the units
     * step by 1000 instead of 1024.
     */
    @JvmStatic
    fun e(bytes: Long, decimal: Boolean): SizeInfo {
        val step = if (decimal) 1000f else 1024f
        var size = bytes.coerceAtLeast(0L).toFloat()
        val units = arrayOf("B", "K", "M", "G")
        var i = 0
        while (size >= step && i < units.size - 1) {
            size /= step
            i++
        }
        return SizeInfo(size, units[i])
    }

    /** The number of [info] in bold HTML, one decimal from M up. */
    @JvmStatic
    fun h(info: SizeInfo): String {
        val number = if (info.unit == "B" || info.unit == "K") {
            info.size.toLong().toString()
        } else {
            String.format(Locale.US, "%.1f", info.size)
        }
        return "<b>$number</b>"
    }
}
