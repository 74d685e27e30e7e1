/*
 * Chooses how DownloadService starts a download. Names containing m3u8 go straight to the HLS
 * path. Any other name is made unique, and a stored flag then decides between the HLS path and the
 * plain file path.
 */
package app.download

import androidx.fragment.app.FragmentActivity
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.download.DownloadService
import kotlin.jvm.internal.Ref

suspend fun startDownloadCoroutine2(
    fileName: Ref.ObjectRef<String>,
    activity: FragmentActivity,
    url: String,
    displayName: String,
    contentLength: Long,
    videoInfo: Ref.ObjectRef<VideoInfo?>
) {
    if (fileName.element.contains("m3u8", false)) {
        DownloadService.startHls(activity, fileName.element, url, isM3u8 = true)
        return
    }
    // The built-in guide video's URL gets a fixed file name.
    if (url == "https://appassets.androidplatform.net/assets/guide/assets/guide.mp4")
        fileName.element = "Demo_Dancing girl.mp4"

    val resolved = DownloadService.getUniqueFileName(fileName.element, url, HashSet<String>())

    // An unchanged name is used as is, with false as the last startFile argument. A changed name
    // uses the resolved one, with true. Each branch reads its own stored flag.
    if (fileName.element == resolved) {
        if (MmkvStore.getBoolean("iDnqguaIsW", false)) {
            DownloadService.startHls(activity, fileName.element, url, isM3u8 = true)
        } else {
            DownloadService.startFile(
                activity, displayName, fileName.element, url,
                contentLength, videoInfo.element?.fileSize ?: 0L, false
            )
        }
    } else {
        if (MmkvStore.getBoolean("ccDBpXVCSp", false)) {
            DownloadService.startHls(activity, resolved, url, isM3u8 = true)
        } else {
            DownloadService.startFile(
                activity, displayName, resolved, url,
                contentLength, videoInfo.element?.fileSize ?: 0L, true
            )
        }
    }
}
