/*
 * Bundles three unrelated item callbacks behind one Function1. The four constructor slots are
 * typed Any, and each branch casts them to what it needs, so callers must pass matching objects
 * for the chosen kind. Kind 0 opens the rename dialog for a detected video. Kind 1 renames a
 * stored download through the DownloadListActivity view model. Any other kind shows or hides a
 * drama history row's image and wires it up.
 */
package app.dialog

import android.view.View
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadModel
import app.data.DownloadData
import drama.DramaHistoryAdapter
import drama.DramaHistoryItem
import drama.DramaHistoryLiveObserver
import drama.DramaItemClickListener
import files.FileNames
import observers.LambdaObserver
import refs.ObjectRef
import app.download.DownloadOptionsDialog as RenameDialog
import app.browser.work.MultiTypeViewHolder

/** Item callbacks; [kind] selects which one runs. */
class VideoItemActions(
    private val primary: Any,
    private val owner: Any,
    private val adapter: Any,
    private val viewHolder: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> renameVideo(value as View)
            1 -> renameDownload(value as String)
            else -> bindActionVisibility(value as Boolean)
        }
    }

    private fun renameVideo(view: View) {
        val binding = primary as ItemVideoListBinding
        val fullText = binding.fileName.text.toString()
        val suffix = FileNames.getExtension(fullText)
        // The extension sits at the end of the name, so search from the back.
        val index = fullText.lastIndexOf(suffix) - 1
        // index > 0 keeps the full text when the suffix is not found or the name before it would
        // be empty; e.g. 'movie.mp4' with suffix 'mp4' gives index 5 and 'movie'.
        val currentName = if (suffix.isNotEmpty() && index > 0) {
            fullText.substring(0, index)
        } else {
            fullText
        }
        // No dialog opens once the DetectDialog has no activity.
        val activity = (owner as DetectDialog).activity ?: return
        RenameDialog().apply {
            // The dialog starts with the name minus its extension, while RenameConfirmAction gets
            // the full text so it can detect an unchanged name.
            setup(
                currentName,
                RenameConfirmAction(
                    suffix = suffix,
                    originalName = fullText,
                    adapter = adapter as VideoInfoAdapter,
                    viewHolder = viewHolder as VideoListViewHolder,
                    binding = binding,
                ),
            )
            val supportFragmentManager = activity.supportFragmentManager
            showDialog(supportFragmentManager)
        }
    }

    private fun renameDownload(rename: String) {
        val activity = primary as DownloadListActivity
        val viewModel = activity.viewModel as DownloadModel
        // In this branch, adapter holds an ObjectRef whose element is a String, and viewHolder
        // holds the DownloadData record passed to rename.
        val cookies = (adapter as ObjectRef<*>).element as String
        viewModel.rename(rename, owner as String, cookies, viewHolder as DownloadData)
    }

    private fun bindActionVisibility(enabled: Boolean) {
        val binding = primary as ItemDramaHistoryBinding
        binding.imageView.visibility = if (enabled) View.VISIBLE else View.GONE
        // A hidden image gets no observer and no click listener.
        if (!enabled) return
        val item = owner as DramaHistoryItem
        item.state.observe(
            adapter as MultiTypeViewHolder,
            LambdaObserver(13, DramaHistoryLiveObserver(binding, 2)),
        )
        binding.imageView.setOnClickListener(
            DramaItemClickListener(viewHolder as DramaHistoryAdapter, item, 1),
        )
    }
}
