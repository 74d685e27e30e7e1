/*
 * Fetches a URL into a file on a new thread, keeping the body only for 2xx answers, and calls back
 * after success, another status or a failure.
 */
package rules

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Downloads [url] into [file] on a background thread, then tells [callback] (also after a failure). */
class RuleFileDownloadTask(
    private val url: String,
    private val file: File,
    private val callback: RuleFileCallback
) {
    fun execute() {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 25_000
                    // Other status codes leave any existing file untouched, yet the callback still
                    // runs.
                    if (connection.responseCode in 200..299) {
                        file.parentFile?.mkdirs()
                        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Any failure deletes the file, so a partial copy never reaches the callback.
                file.delete()
            }
            callback.onFileReady(file)
        }.start()
    }
}
