package app.bookmark.ui

/** One row of a bookmark or folder list, imported under this name by the list holders. */
typealias BookmarkItem = BookmarkListItem
