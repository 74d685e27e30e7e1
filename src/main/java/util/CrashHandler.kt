package util

import android.util.Log

/** Logs an uncaught exception, then hands it to the handler that was installed before. */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            Log.e("CrashHandler", "uncaught in ${t.name}", e)
        } catch (_: Throwable) {
        }
        previous?.uncaughtException(t, e)
    }
}
