package app.api.model

import com.google.gson.annotations.SerializedName
import startup.UserInfo

/**
 * The reply to activation and to login (ApiService.activateProgram, loginCertification). The app
 * keeps it in MMKV under "dikBpKhqaN".
 */
class ActivateProgramResponse {
    /**
     * 1 when the reply carries a logged-in user.
     */
    @SerializedName("code")
    var code: Int? = null

    /**
     * 用户 token: later calls carry it (ApiClient.loginToken).
     */
    @SerializedName("login_token")
    var token: String? = null

    @SerializedName("user")
    var userInfo: UserInfo? = null
}
