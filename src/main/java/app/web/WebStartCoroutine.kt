/*
 * Fetches history detail with a null token, then, on the main thread, passes the response's info
 * (possibly null) with the view model to adPriceParser.
 */
package app.web

import app.api.model.ApiClient
import app.api.model.TokenRequest
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun webStartCoroutine(vm: WebVM) {
    val response = ApiClient.getService().seekCurrentHistoryDetail(TokenRequest(null))
    val ad = response.data?.info
    withContext(Dispatchers.Main) { adPriceParser(vm, ad) }
}
