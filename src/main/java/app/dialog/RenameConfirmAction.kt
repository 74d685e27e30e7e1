/*
 * Handles the name the user confirms in the rename dialog. It re-adds the extension, stores the
 * new name on the list item, logs the confirmation and launches CheckDownloadFileCoroutine to test
 * the name against the download folder.
 */
package app.dialog

import analytics.EventLogger
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import kotlinx.coroutines.launch
import tasks.TutorialState
import util.AppGlobals

class RenameConfirmAction(
    private val suffix: String,
    private val originalName: String,
    private val adapter: VideoInfoAdapter,
    private val viewHolder: VideoListViewHolder,
    private val binding: ItemVideoListBinding,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Example: value 'clip' with suffix 'mp4' gives 'clip.mp4'; an empty suffix keeps the
        // value as typed.
        val newFileName = if (suffix.isNotEmpty()) {
            "$value.$suffix"
        } else {
            value
        }
        // Confirming the unchanged name does nothing: no log entry and no file check.
        if (newFileName == originalName) return

        val position = viewHolder.layoutPosition
        val item = adapter.getItem(position) as VideoInfo
        item.fileName = newFileName
        EventLogger.log(
            "ZB_Browser_confirm_popup_rename",
            if (TutorialState.isActive) "tutorial" else "other",
        )
        AppGlobals.scope.launch(
            block = CheckDownloadFileCoroutine(
                adapter = adapter,
                viewHolder = viewHolder,
                fileName = newFileName,
                binding = binding,
            ),
        )
    }
}
