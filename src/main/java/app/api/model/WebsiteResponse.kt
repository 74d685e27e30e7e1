package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The reply of /api-v8/setup/website/seek (网站配置): the recommended websites, by category.
 */
class WebsiteResponse {
    @SerializedName("list")
    val list: List<Category>? = null

    /** A category of recommended websites and its sites. */
    class Category {
        @SerializedName("category_id")
        val id: Long? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("list")
        val list: List<WebsiteInfo>? = null
    }
}
