package logging

import android.util.Log

/** Log calls of the camera code under a tag; levels are android.util.Log's (3 debug, 6 error). */
object LogHelper {
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    @JvmStatic
    fun log(level: Int, tag: String) {
        if (Log.isLoggable(tag, level)) Log.println(level, tag, tag)
    }

    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }

    @JvmStatic
    fun logError(tag: String) {
        Log.e(tag, "error")
    }
}
