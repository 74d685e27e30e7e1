/*
 * Runs one login round trip as a suspend function value. It builds a LoginRequest from the account
 * fields and gets the response flow from ApiClient's service. It wraps that flow in
 * LoginTransform, sends upstream exceptions to an ErrorHandlerCoroutine, and collects the result
 * into a SuspendTask bound to the view model and activity.
 */
package app.cache

import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.UserSession
import app.api.model.LoginRequest
import app.browser.work.SuspendTask
import app.web.ErrorHandlerCoroutine
import auth.AuthAccount
import com.web.devbroodyy.max.browser.ui.mine.login.LoginActivity
import com.web.devbroodyy.max.browser.ui.mine.login.LoginVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoginCoroutine(
    val type: Int,
    val credentials: AuthAccount,
    val loginVm: LoginVM,
    val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = LoginRequest(type, credentials.id, credentials.token, credentials.displayName, credentials.photoUrl)
        val response: Flow<ApiResponse<UserSession>> = ApiClient.getService().login(request)
        // flowOn moves only the operators above it to IO, so the request and LoginTransform run
        // there while catch and collect stay in the caller's context.
        val loginFlow = LoginTransform(response, credentials, type).flowOn(Dispatchers.IO)
        val errorHandler = ErrorHandlerCoroutine(loginVm, null, 3)
        val safeFlow = loginFlow.catch(errorHandler)
        val collector = SuspendTask(10, loginVm, activity)
        safeFlow.collect(collector)
    }
}
