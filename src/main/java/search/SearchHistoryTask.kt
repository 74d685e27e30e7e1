package search

import app.cache.clearData
import app.cache.getSearchHistoryDao
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startup.AppInitializer

/**
 * The search screen's search-history jobs, chosen by [kind]: 2 deletes the search history of the
 * signed-in user (or of the guest, user id -1), the "clear history" button of the search screen
 * (DeeplinkCallback kind 10).
 */
class SearchHistoryTask(private val kind: Int) {

    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            2 -> withContext(Dispatchers.IO) {
                BrowserDB.getInstance().getSearchHistoryDao().clearData(AppInitializer.getUserId())
            }
        }
    }
}
