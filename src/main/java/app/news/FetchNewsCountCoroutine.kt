/*
 * Loads the detail of the view model's current news item on the IO dispatcher and feeds it to
 * NewsLoadEmitter with kind 1, which sets vm.detail.
 */
package app.news

import app.api.model.ApiClient
import app.api.model.NewsIdRequest
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun fetchNewsCount(vm: NewsMidVM) {
    try {
        val req = NewsIdRequest()
        // The !! throws when no id is set, and the catch below then nulls detail.
        req.newsId = vm.getNewsId()!!
        val flow = ApiClient.service.seekNewsDetail(req)
            .flowOn(Dispatchers.IO)
        flow.catch(NewsErrorHandler(vm, 1))
            .collect(NewsLoadEmitter(vm, 1))
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        vm.detail.value = null
    }
}
