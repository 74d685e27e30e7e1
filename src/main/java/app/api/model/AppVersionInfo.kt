/*
 * Holds the version details from the update check: the numeric app version and the client version
 * string, title, text, force-update and remind values, update method, and download and redirect
 * links.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class AppVersionInfo {
    /**
     * app 版本号
     */
    @SerializedName("app_version")
    val appVersion: Long = 0

    /**
     * 客户端版本号
     */
    @SerializedName("client_version")
    val clientVersion: String? = null

    /**
     * 标题
     */
    @SerializedName("title")
    private var title: String? = null

    /**
     * 内容
     */
    @SerializedName("content")
    val content: String? = null

    /**
     * 是否强制更新
     */
    @SerializedName("force_update")
    val forceUpdate = 0

    /**
     * 提醒类型
     */
    @SerializedName("remind_type")
    private var remindType = 0

    /**
     * 更新方式
     */
    @SerializedName("update_method")
    val updateMethod = 0

    /**
     * 下载链接
     */
    @SerializedName("download_url")
    val downloadUrl: String? = null

    /**
     * 跳转链接
     */
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
    /**
     * Has no SerializedName, so Gson matches it by the field name enabled. It stays false when the
     * key is absent.
     */
    @JvmField
    var enabled = false
}
