package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A visited page as sync sends and receives it; deleteStatus 0 means it exists.
 */
class BrowsingHistoryItem {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("delete_status")
    var deleteStatus: Int = 0

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("create_time")
    var createTime: Long = 0
}
