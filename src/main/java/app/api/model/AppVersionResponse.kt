/*
 * Answer to the version check: an update value and, if present, the version details.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class AppVersionResponse {
    /**
     * 是否需要更新
     */
    @SerializedName("update")
    val update: Int = 0

    /**
     * 需要更新的版本信息
     */
    @SerializedName("update_info")
    val updateInfo: AppVersionInfo? = null
}
