package app.dispatch

import com.google.gson.annotations.SerializedName

/** One website of the search page's recommended list: name, address and icon. */
class SimpleWebsite {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
