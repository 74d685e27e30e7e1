package app.cache

import app.api.model.ApiResponse
import app.api.model.UserSession
import auth.AuthAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The login answer as a flow of "logged in or not": each answer goes through [UserInfoEmitter],
 * which stores the user with the [account]'s details and the login [type], and with it the token
 * the server issued, which every later request carries (ApiClient reads it from the stored login).
 */
class LoginTransform(
    private val upstream: Flow<ApiResponse<UserSession>>,
    private val account: AuthAccount,
    private val type: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val emitter = UserInfoEmitter(collector, account, type)
        upstream.collect { value -> emitter.emit(value) }
    }
}
