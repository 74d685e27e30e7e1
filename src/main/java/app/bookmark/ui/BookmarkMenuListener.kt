package app.bookmark.ui

import android.view.View
import app.data.PageRecord
import com.chad.library.adapter4.BaseQuickAdapter
import com.web.devbroodyy.max.browser.R
import history.HistoryFragment
import news.list.MenuPopup

/**
 * Click on a row's more/close button. kind 0: a bookmark row of [BookmarkFragment] opens its item
 * menu (handled by [BookmarkMenuClickHandler]); kind 1: a page row of [HistoryFragment] is deleted
 * from the history.
 */
class BookmarkMenuListener<T : Any>(private val target: Any, private val kind: Int) :
    BaseQuickAdapter.OnItemChildClickListener<T> {

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as BookmarkFragment
                val item = adapter.getItem(position) as BookmarkListItem? ?: return
                val activity = fragment.activity ?: return
                val bookmark = item.bookmark
                val isFolder = bookmark.type == BookmarkType.FOLDER
                // Pages can be opened and pinned; folders only edited, deleted or selected.
                val options = ArrayList<String>()
                if (!isFolder) options.add(fragment.getString(R.string.label_open_in_tab))
                options.add(fragment.getString(R.string.bookmark_edit_bookmark))
                options.add(fragment.getString(R.string.action_delete))
                if (!isFolder) options.add(fragment.getString(R.string.label_add_to_home))
                options.add(fragment.getString(R.string.label_select))
                val popup = MenuPopup(activity, options)
                popup.onMenuItemClickListener = BookmarkMenuClickHandler(popup, fragment, options, bookmark, position)
                popup.showAsDropDown(view)
            }
            else -> {
                val fragment = target as HistoryFragment
                val record = adapter.getItem(position) as PageRecord? ?: return
                // Only page rows carry a close button; a header is never deleted.
                if (record.type == 1) {
                    fragment.viewModel.delete(record.id)
                }
            }
        }
    }
}
