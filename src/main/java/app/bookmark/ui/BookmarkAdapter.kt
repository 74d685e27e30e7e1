package app.bookmark.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class BookmarkAdapter(
    bookmarks: ArrayList<BookmarkListItem>
) : BaseMultiItemAdapter<BookmarkListItem>(bookmarks) {
    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope, so later loads can still
     * launch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var pending = false

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling any holder cancels every running child in the shared scope, not only this
        // holder's load.
        scope.coroutineContext.cancelChildren()
    }
    init {
        addItemType(0, ItemListener(this))
        onItemViewType { _, _ -> 0 }
    }
}
