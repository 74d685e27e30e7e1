package drag

import Pa.WebHomeRef
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeaderBinding
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import popup.PopupMenu
import shortcut.ShortcutListAdapter

/** The home view that the shortcut grid belongs to, with the context that opens its shortcuts. */
internal val ShortcutListAdapter.listener: WebHomeRef? get() = callback

/** The shortcut grid's adapter. */
internal val WebHomeView.adapter: ShortcutListAdapter
    get() = headerBinding.suggestionList.adapter as ShortcutListAdapter

/** The shortcut popup while it is open. */
internal var WebHomeView.contextPopup: PopupMenu?
    get() = popupMenu
    set(value) {
        popupMenu = value
    }

/** The shortcut grid. */
internal val ViewWebHomeHeaderBinding.shortcutList: RecyclerView get() = suggestionList

/** The home page's pull-to-refresh content. */
internal val ViewWebHomeBinding.contentLayout: SwipeRefreshLayout get() = swipeRefresh
