package app.bookmark.ui

import app.data.BookmarkEntity

/**
 * One row of the bookmark list: the [bookmark], whether it is shown as a search result
 * ([searchMode]), whether its page is pinned to the home screen ([expanded]) and whether it is
 * checked in selection mode ([checked]).
 */
class BookmarkListItem(val bookmark: BookmarkEntity, val searchMode: Boolean = false) {
    var expanded: Boolean = false
    var checked: Boolean = false

    /** Same as [checked]. */
    val isChecked: Boolean
        get() = checked
}
