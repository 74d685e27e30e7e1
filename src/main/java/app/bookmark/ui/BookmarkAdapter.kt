package app.bookmark.ui

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.recycler.ItemLayoutSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class BookmarkAdapter(
    bookmarks: ArrayList<BookmarkListItem>
) : BaseListAdapter<BookmarkListItem>(bookmarks) {
    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope, so later loads can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var pending = false

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling any holder cancels every running child in the shared scope, not only this
        // holder's load.
        scope.coroutineContext.cancelChildren()
    }
    init {
        listeners.put(0, ItemListener(this))
        itemSpec = ItemLayoutSpec(1)
    }
}
