package events

/** The same event class, imported from this package by some observers. */
typealias BookmarkStatus = app.analytics3.BookmarkStatus
