package app.bookmark.ui

import app.data.BookmarkEntity

/**
 * What the bookmark list shows: [bookmarks], and whether they are search results ([hasMore] true:
 * the search views show, with the no-result view when the list is empty) or a folder's contents.
 */
data class BookmarkListState(val bookmarks: List<BookmarkEntity>, val hasMore: Boolean)
