package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A weather lookup for a place and a time range. timestamp tells requests apart: the app caches
 * them and matches a reply to its request by it.
 */
class AtmosphereRequest(
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?,
    @SerializedName("range_start") var rangeStart: Long?,
    @SerializedName("range_end") var rangeEnd: Long?
) {
    @SerializedName("timestamp")
    var timestamp: Long = System.currentTimeMillis()
}
