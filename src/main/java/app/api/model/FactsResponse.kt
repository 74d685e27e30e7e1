package app.api.model

import app.weather.DailyWeather
import app.weather.WeatherToday
import com.google.gson.annotations.SerializedName

/**
 * 天气: the place, the current weather, hourly and daily forecasts for the requested range.
 */
class FactsResponse {
    @SerializedName("today")
    val today: WeatherToday? = null

    @SerializedName("current")
    val current: DailyWeather? = null

    @SerializedName("hourly")
    val hourly: List<DailyWeather>? = null

    @SerializedName("daily")
    val daily: List<DailyWeather>? = null

    /** The first day's UV reading and dew point. */
    @SerializedName("uv")
    val uv: WeatherResult? = null

    /**
     * The place's offset from UTC in seconds.
     */
    @SerializedName("offset")
    val offset: Int? = null

    @SerializedName("range_start")
    val rangeStart: Long? = null

    @SerializedName("range_end")
    val rangeEnd: Long? = null

    /**
     * Worked out by the app from daily (WeatherHelper.cacheWeatherResponse), not sent.
     */
    @Transient
    var summary: WeatherSummary? = null
}
