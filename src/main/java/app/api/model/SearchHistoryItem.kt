package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A search text as sync sends and receives it.
 */
class SearchHistoryItem {
    @SerializedName("data")
    var data: String? = null

    @SerializedName("date_modified")
    var dateModifiedInSeconds: Long? = null
}
