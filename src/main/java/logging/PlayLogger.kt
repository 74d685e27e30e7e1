package logging

import android.util.Log

/** Log lines of the in-app update client, formatted with String.format. */
class PlayLogger(@JvmField val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i(tag, String.format(format, *args))
    }

    companion object {
        /** Writes an error line under [tag]. */
        @JvmStatic
        fun log(tag: String, format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args))
        }
    }
}
