/*
 * Handles clicks on a row of the detected-video list, with the action chosen by the integer type.
 * Type 0 toggles the row's check, but only when its progress is 100 or negative. A null item
 * counts as progress 0, so it is ignored. Any other type starts a DownloadRecordLoader coroutine
 * for the row's URL, and skips rows without one.
 */
package app.dialog

import android.view.View
import app.util2.AdLoader
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import kotlinx.coroutines.launch

class ItemClickHandler(
    private val adapter: VideoInfoAdapter,
    private val holder: VideoListViewHolder,
    private val dialog: DetectDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                val position = holder.bindingAdapterPosition
                val videoInfo = adapter.getItem(position) as? VideoInfo
                val progress = videoInfo?.progress ?: 0
                if (progress == 100 || progress < 0) {
                    videoInfo?.checked = videoInfo?.checked?.not() ?: false
                    // The item is looked up by its binding-adapter position but redrawn at its
                    // layout position.
                    adapter.notifyItemChanged(holder.layoutPosition)
                    dialog.updateActionButtons()
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                val item = adapter.getItem(position) as? VideoInfo
                val url = item?.url
                if (url != null) {
                    AdLoader.scope.launch(block = DownloadRecordLoader(url, item, adapter, holder, dialog))
                }
            }
        }
    }
}
