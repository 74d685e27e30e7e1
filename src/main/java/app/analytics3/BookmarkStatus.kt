package app.analytics3

/** Posted on the event bus when the bookmarks change, so observers reload them. */
class BookmarkStatus
