package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of search history records newer than the requested start_time; total is the number of pages.
 */
class SearchHistoryResponse {
    @SerializedName("items")
    val items: List<SearchHistoryItem>? = null

    @SerializedName("total")
    val total: Int = 0
}
