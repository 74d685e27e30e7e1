package app.api.model

import com.google.gson.annotations.SerializedName

/** The bookmarks that the server hands over with a login; the app imports them once per user. */
class LoginBookmarkCache {
    @SerializedName("items")
    var items: List<LoginBookmarkItem>? = null
}

/** One bookmark handed over at login. */
class LoginBookmarkItem {
    @SerializedName("title")
    private var title: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("icon")
    private var icon: String? = null

    @SerializedName("parent_id")
    private var parentId: String? = null

    @SerializedName("type")
    private var type: Int = 0

    fun getTitle(): String? = title

    fun getUrl(): String? = url

    fun getIcon(): String? = icon

    fun getParentId(): String? = parentId

    fun getType(): Int = type
}
