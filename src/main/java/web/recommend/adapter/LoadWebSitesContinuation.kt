package web.recommend.adapter

import Mb.Q_2
import Pb.K_2
import Pb.k
import Pb.u_2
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
    val fetchWebsites: k<ApiResponse<WebsiteResponse>> = ApiClient.service().fetchWebsites(RequestConfig.defaultParams())
    u_2(K_2.i(MapTransform(fetchWebsites, 2), Q_2.c), FlowSink(3, null, 20)).a(UiResultHandler(vm, 7))
}
