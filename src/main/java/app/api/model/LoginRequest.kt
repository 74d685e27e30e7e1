/*
 * Login request body: a session type that defaults to 0, plus the third-party account id, access
 * token, account name and photo, each of which may be null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @field:SerializedName("session_type") private var sessionType: Int? = 0,
    @field:SerializedName("account_id") private var accountId: String? = null,
    @field:SerializedName("access_token") private var accessToken: String? = null,
    @field:SerializedName(value = "account_name") private var accountName: String? = null,
    @field:SerializedName(value = "account_photo") private var accountPhoto: String? = null
)
