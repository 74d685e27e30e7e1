package app.web

import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R

/*
 * The two outcomes of bookmarkCheckCoroutine, on the main thread.
 */

/** The page is bookmarked already: says so. */
internal fun onBookmarkExists() {
    ToastHelper.show(R.string.bookmarkAlreadyExist)
}

/** Hands the (missing) bookmark, the page title and URL to the caller, which adds the bookmark. */
@Suppress("UNCHECKED_CAST")
internal fun bookmarkCheckInner(callback: Function3<*, *, *, *>, bookmark: Any?, title: String, url: String) {
    (callback as Function3<Any?, Any?, Any?, Any?>).invoke(bookmark, title, url)
}
