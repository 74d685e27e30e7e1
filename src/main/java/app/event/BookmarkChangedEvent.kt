package app.event

/** Posted (by its class name on LiveEventBus) when bookmarks were added, changed or removed. */
class BookmarkChangedEvent
