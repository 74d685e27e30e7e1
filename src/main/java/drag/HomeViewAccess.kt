package drag

import Pa.WebHomeRef
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import shortcut.ShortcutListAdapter

/** The home view that the shortcut grid belongs to, with the context that opens its shortcuts. */
internal val ShortcutListAdapter.listener: WebHomeRef? get() = callback

/** The shortcut grid's adapter. */
internal val WebHomeView.adapter: ShortcutListAdapter
    get() = headerBinding.suggestionList.adapter as ShortcutListAdapter
