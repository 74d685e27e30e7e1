package events

/** The bookmark change event under the name some files import. */
typealias BookmarkChangedEvent = app.event.BookmarkChangedEvent
