package app.browser.actions

import androidx.fragment.app.FragmentActivity
import app.data.DownloadData
import app.dialog.DetectDialog
import app.ui.Toasts
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import java.io.File

/**
 * The page's found videos after the download records were checked ([record] is the stored
 * download of the first video, or null): a video already downloaded and still on disk is only
 * reported; otherwise the detected-videos sheet opens with [list].
 */
internal fun loadEntries(
    record: Any?,
    list: ArrayList<VideoInfo>,
    activity: FragmentActivity,
    owner: WebFragment,
    url: String,
    title: String,
    first: VideoInfo
) {
    if (activity.isFinishing || activity.isDestroyed || list.isEmpty()) return
    val saved = record as? DownloadData
    if (saved != null && File(saved.filePath).exists()) {
        Toasts.show(R.string.file_already_exists)
        return
    }
    DetectDialog().apply { pendingItems.addAll(list) }.showDialog(activity.supportFragmentManager)
}
