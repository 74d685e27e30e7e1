package app.download

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlinx.coroutines.launch

/**
 * The start calls that Java code reaches through `DownloadService.launcher`.
 */
object DownloadLauncher {

    /** Downloads the video at [url] as [fileName]. [size] is its known size in bytes (0 unknown). */
    @JvmStatic
    fun startSingle(activity: FragmentActivity, url: String, fileName: String, size: Long) {
        DownloadActionLambda(activity, url, fileName).invoke()
    }

    /**
     * A page's download (a link or a `data:` URL) as [fileName]; with none, under the name that
     * [startDownloadAction] finds for [url].
     */
    @JvmStatic
    fun start(activity: FragmentActivity, fileName: String, url: String, size: Long) {
        if (fileName.isNotEmpty()) return DownloadService.startDownload(activity, url, fileName)
        activity.lifecycleScope.launch { startDownloadAction(url, activity, "", System.currentTimeMillis()) }
    }

    /**
     * A video served as several files ([parts]): each part is downloaded as its own file,
     * named after [fileName] with its number ("clip_1.mp4", "clip_2.mp4" …).
     */
    @JvmStatic
    fun startList(activity: FragmentActivity, fileName: String, url: String, parts: List<String>, size: Long?) {
        if (parts.size <= 1) {
            DownloadService.startDownload(activity, parts.firstOrNull() ?: url, fileName)
            return
        }
        val stem = fileName.substringBeforeLast('.')
        val ext = fileName.substringAfterLast('.', "")
        parts.forEachIndexed { index, part ->
            val name = if (ext.isEmpty()) "${stem}_${index + 1}" else "${stem}_${index + 1}.$ext"
            DownloadService.startDownload(activity, part, name)
        }
    }
}
