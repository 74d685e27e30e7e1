package app.billing

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The shared time format of the activity-lifecycle log lines (activitylog.LogEntry.toString):
 * month-day and time with milliseconds, e.g. "03-14 09:26:53.589".
 */
object ProxyBillingInvoker {
    private val dateFormat: ThreadLocal<DateFormat> = ThreadLocal.withInitial {
        SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
    }

    /** This thread's copy of the format (SimpleDateFormat is not thread-safe). */
    @JvmStatic
    fun getDateFormat(): DateFormat = dateFormat.get()!!
}
