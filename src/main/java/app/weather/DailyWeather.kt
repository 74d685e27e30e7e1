package app.weather

import com.google.gson.annotations.SerializedName

/**
 * The weather of one day or hour in FactsResponse (current, hourly, daily). Times are in seconds.
 */
class DailyWeather {
    @SerializedName("time")
    var time: Long? = null

    @SerializedName("temperature")
    var temperature: Temperature? = null

    /**
     * The place's offset from UTC in seconds; the app copies it from FactsResponse.offset.
     */
    @SerializedName("time_offset")
    var timeOffset: Int = 0

    /** Day or night at [time] (the night icons and backgrounds are used otherwise). */
    @SerializedName("is_day")
    var isDay: Boolean = true

    /** The day's low and high within the whole forecast's range (0..1), for the line chart. */
    @Transient
    var normalizedMin: Double = 0.0

    @Transient
    var normalizedMax: Double = 0.0

    class Temperature {
        @SerializedName("min")
        var min: Float = 0f

        @SerializedName("max")
        var max: Float = 0f
    }
}
