package web.recommend.adapter

import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.WebsiteResponse
import app.data.ListItem
import app.dispatch.UiResultHandler
import app.http.EmptyRequest
import app.log.ErrorLogger
import app.recommend.WebsiteBottom
import app.recommend.WebsiteGroup
import app.recommend.data.WebsiteCategory
import app.recommend.data.WebsiteDetail
import com.web.devbroodyy.max.browser.ui.recommend.WebSiteVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Fetches the recommended websites and hands them to a UiResultHandler built with vm, as the pair
 * (categories, grid rows): each category of the server's list with a heading row over its sites.
 * A failed request gives empty lists.
 */
suspend fun loadWebSites(vm: WebSiteVM) {
    ApiClient.service.seekWebsites(EmptyRequest())
        .map { toRows(it) }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            ErrorLogger.log(error)
            emit(Pair(ArrayList<WebsiteCategory>(), ArrayList<ListItem>()))
        }
        .collect(UiResultHandler(vm, 7))
}

private fun toRows(response: ApiResponse<WebsiteResponse>): Pair<ArrayList<WebsiteCategory>, ArrayList<ListItem>> {
    val groups = if (response.code == 0) response.getData()?.list.orEmpty() else emptyList()
    val categories = ArrayList<WebsiteCategory>()
    val rows = ArrayList<ListItem>()
    for (group in groups.filter { !it.list.isNullOrEmpty() }) {
        categories.add(WebsiteCategory(group.id, group.name, group.icon))
        rows.add(WebsiteGroup(group.id ?: 0L, group.name))
        group.list!!.forEach { rows.add(WebsiteDetail(it.homeUrl, it.name, it.icon, it.about)) }
    }
    if (rows.isNotEmpty()) rows.add(WebsiteBottom())
    return Pair(categories, rows)
}
