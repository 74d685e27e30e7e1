package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One host of the domain white list, e.g. HostRule(1, "youtube.com").
 */
class HostRule(
    @SerializedName("type") val type: Int,
    @SerializedName("host") val host: String
)
