/*
 * Asks the server to clear the account's data and, when the reply has code 0, wipes the given
 * user's local history, bookmarks, navigations, other stored data and all tabs. Afterwards it
 * calls onDone on the main thread and posts a DownloadItem event. A null body ends the run
 * silently; any exception shows a toast.
 */
package app.cache

import app.analytics3.DownloadItem
import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.settings.TabManager
import app.util2.MmkvStore
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.jeremyliao.liveeventbus.LiveEventBus
import params.ApiParams
import startup.AppInitializer

object ClearDataJob {
    suspend fun run(userId: Long, onDone: () -> Unit) {
        try {
            val apiResponse = ApiClient.instance()
                .request(ApiParams.build())
                .execute()
                .body as ApiResponse<*>?
            
            if (apiResponse == null) return
            
            // Stays false for any non-zero code, so onDone runs only after a local wipe.
            var needsRefresh = false
            
            // Non-zero codes skip the wipe, but the DownloadItem event below is still posted.
            if (apiResponse.code == 0) {
                AppInitializer.resetUserInfo()
                MmkvStore.remove("dikBpKhqaN")

                val db = BrowserDB.getProvider()
                
                // Each DAO call takes userId, so only that user's rows are targeted.
                db.pageVisitDao().deleteHistory(userId)
                db.bookmarkDao().deleteBookmarks(userId)
                db.emptyState().clearData(userId)
                db.navigationDao().deleteData(userId)
                
                MmkvStore.remove("QlmmpxnSnz$userId")
                TabManager.clearAll(false)
                TabManager.clearAll(true)
                AppInitializer.reportUserType(true)
                
                needsRefresh = true
            }
            
            // ClearDataStarter calls run on the IO dispatcher, so the callback is moved to Main
            // here.
            withContext(Dispatchers.Main) {
                if (needsRefresh) onDone()
            }
            
            LiveEventBus.get<Any>(DownloadItem::class.java.name).post(DownloadItem())
            
        } catch (e: Exception) {
            // Catches failures from the request, the body cast, the DAO calls and the callback
            // alike.
            e.printStackTrace()
            ToastHelper.show(R.string.page_failed)
        }
    }
}
