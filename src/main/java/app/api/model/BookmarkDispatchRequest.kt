package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Uploads bookmark records changed since startTime, the time of the last finished sync.
 */
class BookmarkDispatchRequest {
    @SerializedName("start_time")
    var startTime: Long = 0

    @SerializedName("items")
    var items: List<BookmarkItem>? = null
}
