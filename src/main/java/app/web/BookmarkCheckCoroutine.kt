/*
 * Looks up a bookmark for the URL under the current user id, then switches to the main thread to
 * report the result.
 */
package app.web

import com.web.devbroodyy.max.browser.db.BrowserDB
import startup.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bookmarkCheckCoroutine(
    url: String, callback: Function3<*, *, *, *>, title: String
) {
    val bookmark = BrowserDB.getInstance().bookmarkDao().findByUrl(url, AppInitializer.getUserId())
    if (bookmark != null) {
        // An existing bookmark only triggers onBookmarkExists.
        withContext(Dispatchers.Main) { onBookmarkExists() }
        return
    }
    // At this point bookmark is always null, because the non-null case returned above.
    withContext(Dispatchers.Main) { bookmarkCheckInner(callback, bookmark, title, url) }
}
