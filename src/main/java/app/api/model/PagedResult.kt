package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A list reply; records is null when the key is absent.
 */
class PagedResult<T> {
    @SerializedName("records")
    val records: List<T>? = null
}
