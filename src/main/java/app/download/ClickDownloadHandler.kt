/*
 * Acts as a (name, info) callback that, when invoked, shows the download tip for the URL and
 * activity it was built with, passing along the given name.
 */
package app.download

import androidx.fragment.app.FragmentActivity
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo

class ClickDownloadHandler(
    private val url: String,
    private val activity: FragmentActivity
) : (String, VideoInfo) -> Unit {
    override fun invoke(name: String, info: VideoInfo) {
        DownloadService.showDownloadTip(activity, url, name)
    }
}
