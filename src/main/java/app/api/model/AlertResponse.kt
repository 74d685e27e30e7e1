package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Weather alerts and advice for a place; tips is null when the key is absent.
 */
class AlertResponse {
    @SerializedName("tips")
    val tips: List<Tip>? = null

    class Tip {
        @SerializedName("text")
        val text: String? = null
    }
}
