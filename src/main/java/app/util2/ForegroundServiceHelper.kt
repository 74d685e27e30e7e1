package app.util2

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * Keeps downloads running while the app is in the background: starts the download service in the
 * foreground (it shows its progress notice). [withUi] is the caller's flag and changes nothing here.
 */
object ForegroundServiceHelper {
    @JvmStatic
    fun start(context: Context, withUi: Boolean) {
        val intent = Intent(context, DownloadService::class.java)
        runCatching { ContextCompat.startForegroundService(context, intent) }
            .onFailure { runCatching { context.startService(intent) } }
    }
}
