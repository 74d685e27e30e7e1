/*
 * Fetches the current history detail with a null token and passes its info, which may be null, to
 * adAction on the main thread. Exceptions reach the caller.
 */
package app.news

import app.api.model.ApiClient
import app.api.model.TokenRequest
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFirstNews(vm: NewsVM) {
    val detailRes = ApiClient.service.seekCurrentHistoryDetail(TokenRequest(null))
    val info = detailRes.getData()?.info
    withContext(Dispatchers.Main) {
        adAction(vm, info)
    }
}
