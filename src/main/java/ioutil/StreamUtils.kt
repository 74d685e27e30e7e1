package ioutil

import java.io.Closeable
import java.io.IOException

/** Stream helpers. */
object StreamUtils {
    /** Closes [closeable], ignoring a null one and any IOException. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Nothing to do: the stream is gone either way.
        }
    }
}
