package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of browsing history records newer than the requested start_time; total is the number of pages.
 */
class BrowsingHistoryResponse {
    @SerializedName("items")
    val items: List<BrowsingHistoryItem>? = null

    @SerializedName("total")
    val total: Int = 0
}
