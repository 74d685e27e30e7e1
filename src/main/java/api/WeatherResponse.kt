package api

import app.weather.DailyWeather
import com.google.gson.annotations.SerializedName

/**
 * The home page's weather reply: where the user is (area, city, district), the conditions now,
 * when they were measured (seconds) and the background picture for them ([forecast], a URL).
 */
class WeatherResponse {
    @SerializedName("area")
    var area: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("district")
    var district: String? = null

    @SerializedName("current")
    var current: DailyWeather? = null

    @SerializedName("time")
    var time: Long? = null

    @SerializedName("forecast")
    var forecast: String? = null
}
