package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A bookmark or folder as sync sends and receives it; type and deleteStatus are the ordinals of
 * BookmarkType and DeleteStatus (0 = exists).
 */
class BookmarkItem {
    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("update_time")
    var updateTime: Long = 0

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("delete_status")
    var deleteStatus: Int = 0

    @SerializedName("url")
    var url: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("is_add")
    var isAdd: Int = 0

    /**
     * Marks the item as one that this device adds to the cloud.
     */
    fun markAdded() {
        isAdd = 1
    }
}
