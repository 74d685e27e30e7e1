/*
 * Wraps a single UserPowerInfo under the key user_power_info.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class UserPowerResponse {
    @SerializedName("user_power_info")
    private var userPowerInfo: UserPowerInfo? = null
}
