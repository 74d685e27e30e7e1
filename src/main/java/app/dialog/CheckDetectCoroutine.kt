/*
 * Decides whether downloading the selected videos must wait for a one-time confirmation. While the
 * stored flag is still true, a selected video whose referrer, or else its own url, matches a skip
 * domain clears the flag and opens a DetectConfirmDialog. In every other case the selection goes
 * straight to handleDownloadSelected.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.browser.VideoSniffer
import app.download.DetectConfirmDialog
import app.startup2.ActionRunner
import app.util2.DeepLinkParser
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.download.model.VideoInfo

suspend fun DetectDialog.checkDetect(videoInfoAdapter: VideoInfoAdapter, activity: FragmentActivity) {
    var needAlert = false
    
    if(MmkvStore.getBoolean("STieKqrQPt", true)) {
        val selectItems = videoInfoAdapter.currentList.filterIsInstance<VideoInfo>().filter { it.selected }
        needAlert = selectItems.any { item ->
            val ref = VideoSniffer.referrers[item.url] ?: item.url ?: return@any false
            val normalizedRef = DeepLinkParser.normalize(ref)
            // the domain must start the address or follow a non-alphanumeric separator
            VideoSniffer.skipDomains.any { domain ->
                val pattern = "(^${Regex.escape(domain)})|([^a-zA-Z0-9]+${Regex.escape(domain)})"
                // For example, the domain "a.com" matches "a.com/x" and "m.a.com", but not
                // "ba.com".
                pattern.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(normalizedRef)
            }
        }

        if(needAlert) {
            // The flag is cleared before the dialog shows, so later checks go straight to
            // handleDownloadSelected.
            MmkvStore.put(false, "STieKqrQPt")
            val dialog = DetectConfirmDialog()
            dialog.onConfirm = ActionRunner(6, this, activity)
            dialog.show(activity.supportFragmentManager, "")
        } else {
            DetectDialog.handleDownloadSelected(this, activity)
        }
    } else {
        DetectDialog.handleDownloadSelected(this, activity)
    }
}
