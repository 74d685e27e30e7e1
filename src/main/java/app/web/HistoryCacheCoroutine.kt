/*
 * Loads the current user's history from the navi DAO and fetches each entry's icon on the IO
 * dispatcher, one at a time. Non-null icons go into IconCache under keyOf(url). A new ArrayList
 * copy of the list is then posted to vm.historyList.
 */
package app.web

import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startup.AppInitializer
import util.IconCache
import util.fetchIcon

suspend fun historyCacheCoroutine(vm: WebVM) {
    AppInitializer.getUserId()
    val list = BrowserDB.getInstance().naviDao()
        .getHistoryList(AppInitializer.getUserId())
    list.size
    for (item in list) {
        val url = item.url
        withContext(Dispatchers.IO) { fetchIcon(url) }?.let {
            IconCache.cache[IconCache.keyOf(item.url)] = it
        }
    }
    vm.historyList.postValue(ArrayList(list))
}
