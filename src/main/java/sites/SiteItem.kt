package sites

import com.google.gson.annotations.SerializedName

/** A website videos can be downloaded from: its name, address and icon. */
class SiteItem {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("url")
    @JvmField
    var url: String = ""

    @SerializedName("icon")
    private var iconUrl: String? = null

    fun name(): String? = name

    fun iconUrl(): String? = iconUrl

    companion object {
        @JvmStatic
        fun of(name: String, url: String, iconUrl: String?): SiteItem =
            SiteItem().also { it.name = name; it.url = url; it.iconUrl = iconUrl }
    }
}
