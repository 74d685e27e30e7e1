/*
 * Requests one page of top news for a NewsMidVM on the IO dispatcher, sending the view model's
 * stored token when it has one. Results go to NewsLoadEmitter and upstream errors to
 * NewsErrorHandler, both with kind 0.
 */
package app.news

import app.api.model.ApiClient
import app.api.model.TopNewsV2Request
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun fetchMidNews(vm: NewsMidVM) {
    try {
        val req = TopNewsV2Request()
        if (!vm.getToken().isNullOrEmpty()) {
            req.token = vm.getToken()
        }
        val flow = ApiClient.service.seekTopNewsV2(req)
            .flowOn(Dispatchers.IO)
        flow.catch(NewsErrorHandler(vm, 0))
            .collect(NewsLoadEmitter(vm, 0))
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        // Any other failure empties the list.
        vm.newsList.value = ArrayList()
    }
}
