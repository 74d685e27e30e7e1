package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A short weather reading for the weather screen's detail cells: one day's figure with its time
 * (seconds) and the place's UTC offset (seconds), plus a single [value].
 */
class WeatherResult {
    @SerializedName("daily")
    val daily: Daily? = null

    @SerializedName("value")
    val value: Int? = null

    class Daily {
        @SerializedName("temperature")
        val temperature: Int? = null

        @SerializedName("time")
        val time: Long? = null

        @SerializedName("timezone_offset")
        val timezoneOffset: Int = 0
    }
}
