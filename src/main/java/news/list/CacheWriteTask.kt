package news.list

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day bookkeeping of the cached feed: an article whose day key is not today's is stale and gets
 * flagged for a refresh of its row.
 */
object CacheWriteTask {

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** True when [dateKey] names a day other than today (an empty key is never stale). */
    @JvmStatic
    fun needsUpdate(dateKey: String): Boolean {
        if (dateKey.isEmpty()) return false
        val today = synchronized(dateFormat) { dateFormat.format(Date()) }
        return dateKey != today
    }
}
