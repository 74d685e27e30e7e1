package files

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.file.model.MsBaseInfo
import app.ui.handlers.BrowserItemViewHolder
import androidx.lifecycle.lifecycleScope
import app.browser.work.deleteEntry

/**
 * A long press on a media tile offers to delete that file: confirmed, the file is deleted and
 * its tile removed through the screen's FileVM, which also updates its count (with its download row, if any).
 */
class MediaLongClickListener(
    private val activity: FragmentActivity,
    private val adapter: FileCategoryAdapter,
    private val holder: BrowserItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return false
        val item = adapter.getItem(position) as? MsBaseInfo ?: return false
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(item.name)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.lifecycleScope.deleteEntry(item) { (activity as com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity).viewModel.remove(item) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        return true
    }
}
