package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the domain white list; timestamp is where the next page starts, and equals the sent
 * start_time on the last page.
 */
class DomainWhiteListResponse {
    @SerializedName("list")
    val list: List<HostRule>? = null

    @SerializedName("timestamp")
    val timestamp: Long? = null
}
