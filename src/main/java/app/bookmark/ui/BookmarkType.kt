package app.bookmark.ui

/** A bookmark row is a folder or a page; stored by name. */
enum class BookmarkType {
    FOLDER,
    URL,
}
