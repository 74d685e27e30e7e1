package api

import app.weather.DailyWeather
import app.weather.WeatherToday
import com.google.gson.annotations.SerializedName

/**
 * The home page's weather reply (the weather facts of the user's place): the place ([today]),
 * the conditions now ([current]) and the start of the forecast range ([time], seconds).
 * [forecast] is the background picture's URL when the server sends one.
 */
class WeatherResponse {
    @SerializedName("today")
    var today: WeatherToday? = null

    @SerializedName("current")
    var current: DailyWeather? = null

    @SerializedName("range_start")
    var time: Long? = null

    @SerializedName("background")
    var forecast: String? = null

    /** The place's region and district; the facts reply names only the city. */
    val area: String? get() = null
    val city: String? get() = today?.city
    val district: String? get() = null
}
