package app.bookmarks

/** The bookmarks tab under the name some files import. */
typealias BookmarksFragment = bookmarks.BookmarksFragment
