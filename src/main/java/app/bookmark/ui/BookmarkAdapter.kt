package app.bookmark.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class BookmarkAdapter(
    bookmarks: ArrayList<BookmarkListItem>
) : BaseMultiItemAdapter<BookmarkListItem>(bookmarks) {
    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope, so later loads can still
     * launch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Each row holder's icon load (ItemListener), cancelled when that holder is recycled. */
    val iconJobs = HashMap<RecyclerView.ViewHolder, Job>()

    var pending = false

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only the recycled holder's icon load is cancelled; the other rows keep loading.
        iconJobs.remove(holder)?.cancel()
    }
    init {
        addItemType(0, ItemListener(this))
        onItemViewType { _, _ -> 0 }
    }
}
