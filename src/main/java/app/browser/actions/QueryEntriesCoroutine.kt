/*
 * Takes the first video's title and url, with null turning into an empty string. It runs a
 * blocking record query for them on the caller's dispatcher, then hands the result, the list and
 * that first entry to loadEntries on the main thread.
 */
package app.browser.actions

import androidx.fragment.app.FragmentActivity
import app.data.RecordQuery2
import androidx.room.util.performBlocking
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryEntries(list: ArrayList<VideoInfo>, activity: FragmentActivity, owner: WebFragment) {
    // The list must hold at least one entry, or indexing throws.
    val first = list[0]
    val title = list[0].title ?: ""
    val url = list[0].url ?: ""
    val query = BrowserDB.getInstance().recordDao()
    val rq = RecordQuery2(url, title, 3)
    val query2 = performBlocking(query.source, true, false, rq)
    withContext(Dispatchers.Main) {
        loadEntries(query2, list, activity, owner, url, title, first)
    }
}
