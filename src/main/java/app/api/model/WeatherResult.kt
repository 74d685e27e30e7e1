package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The day's UV reading for the weather screen's detail cells: the day (time in seconds, the
 * place's UTC offset in seconds) with its UV index, and the dew point in Fahrenheit (app.choice's
 * value shows it in the chosen unit).
 */
class WeatherResult {
    @SerializedName("daily")
    val daily: Daily? = null

    @SerializedName("dew_point")
    val dewPointF: Float? = null

    class Daily {
        /** The day's UV index (the name the screen reads it by). */
        @SerializedName("uvi")
        val temperature: Int? = null

        @SerializedName("time")
        val time: Long? = null

        @SerializedName("timezone_offset")
        val timezoneOffset: Int = 0
    }
}
