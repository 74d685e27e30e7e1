package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Weather background images, grouped by condition key and by day (dayValue 1) or night.
 */
class BackdropResponse {
    @SerializedName("groups")
    val groups: List<Group>? = null

    class Group {
        @SerializedName("key")
        val key: String? = null

        @SerializedName("day_value")
        val dayValue: Int = 0

        /**
         * Image URLs.
         */
        @SerializedName("weather_phrases")
        val weatherPhrases: List<String>? = null
    }
}
