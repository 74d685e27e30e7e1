package app.weather

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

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

    /** The sky at [time]: label, icon and background (WeatherCondition). */
    @SerializedName("condition")
    var condition: WeatherCondition? = null

    /** Relative humidity in percent, when the server gives it. */
    @SerializedName("humidity")
    var humidity: Int? = null

    /** A weather alert is out for the place at [time]. */
    @SerializedName("warning")
    var warning: Boolean = false

    /** When the home page's weather was last fetched (seconds). */
    @Transient
    var updateTime: Int = 0

    /** The place's name, shown in the header of the daily list. */
    @SerializedName("location_name")
    var locationName: String? = null

    /** Sunlight of the day (its length as text such as "10H 5M"). */
    @SerializedName("daylight")
    var daylight: Daylight? = null

    /** Chance of rain in percent. */
    @SerializedName("rain_chance")
    var rainChance: Int? = null

    /** Where the air-quality figures come from (current conditions). */
    @SerializedName("source")
    var source: Source? = null

    /** Air readings of the current conditions. */
    @SerializedName("air")
    var air: Air? = null

    /** Air-quality index of the current conditions. */
    @SerializedName("aqi")
    var aqi: Aqi? = null

    /** Felt temperature in Fahrenheit, as the server gives it (app.choice's feelsLike shows it in the chosen unit). */
    @SerializedName("feels_like")
    var feelsLikeF: Float? = null

    /** Visibility in kilometres. */
    @SerializedName("visibility")
    var visibility: Float? = null

    /** [timeOffset] under the name the push and the forecast rows use. */
    val timezoneOffset: Int get() = timeOffset

    fun timeSeconds(): Long? = time

    fun dt(): Long = time ?: 0L

    fun hasWarning(): Boolean = warning

    /** The condition's icon (night variant after dark). */
    fun iconRes(): Int = condition?.getIconResId(!isDay) ?: 0

    /** The icon drawn over a background picture; the app has one icon set, so it is [iconRes]. */
    fun whiteIconRes(): Int = iconRes()

    /** The extra line of the push (humidity), or null when the server gave none. */
    fun detail(): Detail? = humidity?.let { Detail("$it%") }

    /** One line of detail text. */
    class Detail(private val value: String) {
        fun text(): String = value
    }

    class Daylight {
        @SerializedName("duration")
        var duration: String? = null
    }

    class Source {
        @SerializedName("name")
        var name: String? = null
    }

    /** Air readings: [level] 1..5 is the AQI band, [quality] its text. */
    class Air {
        @SerializedName("quality")
        var quality: String? = null

        @SerializedName("humidity")
        var humidity: Float? = null

        @SerializedName("level")
        var level: Int? = null

        @SerializedName("pressure")
        var pressure: Float? = null

        /** Fahrenheit, as the server gives it (app.choice's dewPoint shows it in the chosen unit). */
        @SerializedName("dew_point")
        var dewPointF: Float? = null
    }

    class Aqi {
        @SerializedName("value")
        var value: Float? = null
    }

    class Temperature {
        @SerializedName("min")
        var min: Float = 0f

        @SerializedName("max")
        var max: Float = 0f
    }
}
