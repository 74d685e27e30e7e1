package app.browser

import app.data.HeaderHistory

/**
 * A page's remembered title as VideoSniffer keeps it: stored in the header_history row of the
 * page's key, in the row's one text column (headerJson).
 */
var HeaderHistory.title: String?
    get() = headerJson
    set(value) {
        headerJson = value
    }

/** Points a site icon row at a new icon file or address. */
fun app.data.QuickIcon.updateIconPath(path: String?) {
    iconUrl = path
}

/** The page a site icon row belongs to (its url column). */
var app.data.QuickIcon.pageUrl: String
    get() = url
    set(value) {
        url = value
    }
