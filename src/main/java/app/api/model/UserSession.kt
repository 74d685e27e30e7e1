package app.api.model

import com.google.gson.annotations.SerializedName
import startup.UserInfo

/**
 * Both fields are private with no accessors and are filled by Gson reflection.
 */
class UserSession {
    /**
     * 用户信息
     */
    @SerializedName("user")
    private var user: UserInfo? = null

    /**
     * 用户 token
     */
    @SerializedName("login_token")
    private var loginToken: String? = null
}
