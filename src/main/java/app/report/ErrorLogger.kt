package app.report

import android.util.Log

/**
 * Records an error that the app caught and carries on from (a failed store read, a shortcut that
 * could not be set). It only logs: nothing is thrown back to the caller.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(t: Throwable) {
        try {
            Log.e(TAG, t.message ?: t.javaClass.name, t)
        } catch (_: Throwable) {
        }
    }

    /** [log] under the name the web and search coroutines use. */
    @JvmStatic
    fun report(t: Throwable) = log(t)
}
