/*
 * Caches one SimpleDateFormat per pattern and thread, built with Locale.US so month names stay
 * English whatever the device locale.
 */
package dateformat

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SimpleDateFormats by pattern, one per pattern and thread (SimpleDateFormat is not thread-safe).
 */
object DateFormats {

    private val formats = object : ThreadLocal<HashMap<String, SimpleDateFormat>>() {
        override fun initialValue() = HashMap<String, SimpleDateFormat>()
    }

    /**
     * Repeat calls on a thread share one instance, so setting its time zone affects later callers
     * there.
     */
    @JvmStatic
    fun get(pattern: String): SimpleDateFormat =
        formats.get()!!.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.US) }

    @JvmStatic
    fun getFormat(pattern: String): SimpleDateFormat = get(pattern)

    @JvmStatic
    fun create(pattern: String): SimpleDateFormat = get(pattern)
}
