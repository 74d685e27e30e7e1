package app.bookmark.ui

import app.data.BookmarkEntity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM

/**
 * The "Delete" confirmation's action: marks [bookmark] deleted, drops its row at [position] from
 * the list and shows the empty view when no row is left.
 */
class CacheReadTask(
    private val fragment: BookmarkFragment,
    private val position: Int,
    private val bookmark: BookmarkEntity
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as BookmarkVM).delete(listOf(bookmark))
        val adapter = fragment.adapter
        // The row may have moved since the menu opened; it is found by its bookmark.
        val index = if (position in adapter.items.indices && adapter.items[position].bookmark.uuid == bookmark.uuid) {
            position
        } else {
            adapter.items.indexOfFirst { it.bookmark.uuid == bookmark.uuid }
        }
        if (index >= 0) adapter.removeAt(index)
        if (adapter.items.isEmpty()) fragment.updateEmptyState()
    }
}
