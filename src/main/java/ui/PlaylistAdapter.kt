package ui

/** The bookmarks screen, as v2.a_2 names the host whose active fragment it tracks. */
typealias PlaylistAdapter = com.web.devbroodyy.max.browser.ui.bookmarkhistory.BookmarkActivity
