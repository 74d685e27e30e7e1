package app.data

/** A web-history row (table webhistory), imported under this name by the browser and history screens. */
typealias Bookmark = PageRecord
