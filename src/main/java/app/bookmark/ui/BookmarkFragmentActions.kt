/*
 * Runs one of four actions for a BookmarkFragment, chosen by the id given at construction. Ids 0
 * and 1 take focus off the search input or clear it. Id 2 opens the typed query as a search in a
 * new default tab and finishes the activity. Any other id takes a BookmarkListState and rebuilds
 * the list from it. Every branch dereferences fragment.binding with !!, so the handler must only
 * run while the view binding exists.
 */
package app.bookmark.ui

import androidx.core.view.isVisible
import app.search.EventBus
import app.settings.TabManager
import app.shortcut.ShortcutRegistry
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R

class BookmarkFragmentActions(private val fragment: BookmarkFragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                fragment.binding!!.searchInput.clearFocus()
            }

            1 -> {
                fragment.binding!!.searchInput.text?.clear()
            }

            2 -> {
                val query =
                    fragment.binding!!.searchInput.text.toString()

                // A blank query, including one made only of whitespace, shows a toast and opens
                // nothing.
                if (query.isBlank()) {
                    ToastHelper.show(R.string.search_empty)
                } else {
                    TabManager.addDefaultTab()
                    // The default tab is added before the activity check, so with no attached
                    // activity a tab is still added but no search opens.
                    fragment.activity?.let { activity ->
                        EventBus.openSearch(
                            activity,
                            query,
                            null,
                            3
                        )
                        activity.finish()
                    }
                }
            }

            else -> {
                // The argument must be a non-null BookmarkListState; its hasMore flag selects the
                // search-results layout over the plain list layout.
                val state = p1 as BookmarkListState?
                        if (state!!.hasMore) {
                            fragment.binding!!.clSearch.isVisible = true
                            fragment.binding!!.recyclerview.isVisible = true
                            fragment.binding!!.clBookmarkEmpty.isVisible = false
                            // In the search-results layout an empty result keeps the list visible
                            // and shows the search-empty view on top.
                            if (state.bookmarks.isNotEmpty()) {
                                fragment.binding!!.clSearchEmpty.isVisible = false
                            } else {
                                fragment.binding!!.clSearchEmpty.isVisible = true
                            }
                            val items: ArrayList<BookmarkListItem> =
                                ArrayList()
                            for (bookmark in state.bookmarks) {
                                // Items here are built with true as the second argument, and
                                // expanded is set from whether ShortcutRegistry reports the URL as
                                // pinned.
                                val maker = BookmarkListItem(bookmark, true)
                                maker.expanded = ShortcutRegistry.isPinned(bookmark.url)
                                items.add(maker)
                            }
                            fragment.adapter.submitList(items)
                        } else {
                            // With no bookmarks, updateEmptyState decides which views show;
                            // otherwise the search bar and list show and both empty views are
                            // hidden.
                            if (state.bookmarks.isEmpty()) {
                                fragment.updateEmptyState()
                            } else {
                                fragment.binding!!.clBookmarkEmpty.isVisible = false
                                fragment.binding!!.clSearchEmpty.isVisible = false
                                fragment.binding!!.clSearch.isVisible = true
                                fragment.binding!!.recyclerview.isVisible = true
                            }

                            val items: ArrayList<BookmarkListItem> =
                                ArrayList()
                            for (bookmark in state.bookmarks) {
                                val maker = BookmarkListItem(bookmark)
                                maker.expanded = ShortcutRegistry.isPinned(bookmark.url)
                                items.add(maker)
                            }
                            // submitList replaces the whole list, including when the new list is
                            // empty.
                            fragment.adapter.submitList(items)
                        }

            }
        }
    }

}
