package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL

/**
 * The site icon of [url] (its /favicon.ico), or null when it cannot be had. Blocking: call it off
 * the main thread.
 */
fun fetchIcon(url: String?): Bitmap? {
    val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
    // The authority keeps a port that the address names.
    val host = uri.encodedAuthority ?: return null
    val scheme = uri.scheme ?: "https"
    return runCatching {
        val connection = URL("$scheme://$host/favicon.ico").openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    }.getOrNull()
}
