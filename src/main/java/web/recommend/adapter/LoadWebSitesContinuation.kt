package web.recommend.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.WebsiteResponse
import com.web.devbroodyy.max.browser.ui.recommend.WebSiteVM
import dispatch.MapTransform
import app.dispatch.UiResultHandler
import handlers.FlowSink
import request.RequestConfig

/**
 * Fetches websites with the default request parameters and hands the result to a UiResultHandler
 * built with vm.
 */
suspend fun loadWebSites(vm: WebSiteVM) {
    val fetchWebsites: Flow<ApiResponse<WebsiteResponse>> = ApiClient.service().fetchWebsites(RequestConfig.defaultParams())
    MapTransform(fetchWebsites, 2).flowOn(Dispatchers.IO).catch(FlowSink(3, null, 20)).collect(UiResultHandler(vm, 7))
}
