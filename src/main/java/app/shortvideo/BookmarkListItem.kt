package app.shortvideo

/** A short-video card of the news feed's short row: [ShortVideoItem] under the name the row uses. */
typealias BookmarkListItem = ShortVideoItem
