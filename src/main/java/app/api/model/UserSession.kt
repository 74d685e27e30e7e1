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

    /** The signed-in user; the login code fills in the third-party account fields. */
    var userInfo: UserInfo?
        get() = user
        set(value) {
            user = value
        }

    /** The token that the server issued at login; cleared at sign-out. */
    var token: String?
        get() = loginToken
        set(value) {
            loginToken = value
        }

    /** The bookmarks handed over with the login, if any. */
    @SerializedName("cache")
    var cache: LoginBookmarkCache? = null

    /** The result code that came with the login answer (1 means the login was refused). */
    @SerializedName("code")
    var code: Int? = null
}
