/*
 * Source site details nested in record answers: a numeric media id, name, icon, home page, about
 * text and contact.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class WebsiteInfo {
    @SerializedName("media")
    private val media: Long? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("home_url")
    val homeUrl: String? = null

    @SerializedName("about")
    val about: String? = null

    @SerializedName("contact")
    val contact: String? = null
}
