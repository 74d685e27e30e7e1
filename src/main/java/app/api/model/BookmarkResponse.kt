package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of bookmark records newer than the requested start_time; total is the number of pages.
 */
class BookmarkResponse {
    @SerializedName("items")
    val items: List<BookmarkItem>? = null

    @SerializedName("total")
    val total: Int = 0
}
