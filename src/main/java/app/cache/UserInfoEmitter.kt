/*
 * Turns a login API response into a Boolean for the wrapped collector. On success, meaning code 0
 * with non-null data, it fills the session's UserInfo with the third-party account fields and
 * level, then persists the session through MmkvStore. It emits true after success and false
 * otherwise, and failure leaves storage untouched.
 */
package app.cache

import app.api.model.ApiResponse
import app.api.model.UserSession
import app.util2.MmkvStore
import auth.AuthAccount
import kotlinx.coroutines.flow.FlowCollector
import startup.UserInfo

class UserInfoEmitter(
    val upstream: FlowCollector<Boolean>,
    val user: AuthAccount,
    val level: Int
) : FlowCollector<ApiResponse<UserSession>> {
    override suspend fun emit(value: ApiResponse<UserSession>) {
        val isSuccess = value.code == 0 && value.data != null
        if (isSuccess) {
            value.data?.apply {
                // A session without UserInfo gets a new one, so the fields below always have a
                // target.
                if (userInfo == null) userInfo = UserInfo(0)
                userInfo?.apply {
                    setThirdAccountPhoto(user.photoUrl ?: "")
                    setThirdAccountName(user.displayName ?: "King User")
                    setThirdAccountId(user.id.toString())
                    setThirdToken(user.token.toString())
                    setThirdEmail(user.email.toString())
                    setUserType(level)
                }
                MmkvStore.put(this, "dikBpKhqaN")
            }
        }
        upstream.emit(isSuccess)
    }
}
