package app.util

/** The current time, for records and queries that take a time in ms. */
object TimeUtils {
    @JvmStatic
    fun timestamp(): Long = System.currentTimeMillis()
}
