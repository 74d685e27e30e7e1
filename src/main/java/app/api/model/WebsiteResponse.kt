package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The reply of /api-v8/setup/website/seek (网站配置): the recommended websites.
 */
class WebsiteResponse {
    @SerializedName("list")
    val list: List<WebsiteInfo>? = null
}
