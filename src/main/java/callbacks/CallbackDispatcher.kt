package callbacks

import android.view.View
import app.bookmark.ui.BookmarkFragment
import app.bookmark.ui.BookmarkListItem
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The row click of a list that ActionInvoker builds; [kind] 23: a row of [target]'s bookmark list
 * ([adapter]) was tapped, which checks it in edit mode, opens a folder, or opens the page.
 */
class CallbackDispatcher(
    private val kind: Int,
    private val target: Any,
    private val adapter: Any
) : BaseQuickAdapter.OnItemClickListener<BookmarkListItem> {

    override fun onClick(adapter: BaseQuickAdapter<BookmarkListItem, *>, view: View, position: Int) {
        when (kind) {
            23 -> (target as BookmarkFragment).onRowClick(position)
        }
    }
}
