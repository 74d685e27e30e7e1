package app.notify

import app.api.model.AlertResponse
import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.ApiService
import app.api.model.AtmosphereRequest
import app.api.model.BackdropResponse
import app.http.EmptyRequest
import app.api.model.FactsResponse
import app.weather.DailyWeather
import app.weather.WeatherToday
import retrofit2.Call

/*
 * The names under which the weather push (WeatherPushBuilder) calls the weather API and reads its
 * replies, mapped onto ApiService and the reply models.
 */

fun ApiClient.service(): ApiService = get()

/** The background pictures; [url] is the request path (RequestUrls.weatherBackgroundUrl). */
fun ApiService.getWeatherBackground(url: String): Call<ApiResponse<BackdropResponse>> = seekBackdropCall(EmptyRequest())

fun ApiService.getWeatherFacts(req: AtmosphereRequest): Call<ApiResponse<FactsResponse>> = seekAtmosphereFactsCall(req)

fun ApiService.getWeatherAlerts(req: AtmosphereRequest): Call<ApiResponse<AlertResponse>> = seekAlerts(req)

fun ApiResponse<*>.getCode(): Int = code

/** The place and its summary (the reply's "today" block). */
fun FactsResponse.current(): WeatherToday? = today

/** The conditions now (the reply's "current" block). */
fun FactsResponse.today(): DailyWeather? = current

/** The hourly forecast, the first entry being the current hour. */
fun FactsResponse.forecast(): ArrayList<DailyWeather>? = hourly?.let { ArrayList(it) }

fun AlertResponse.alerts(): List<AlertResponse.Tip>? = tips

/** The key of the request's location cache entry (the time the request was made). */
val AtmosphereRequest.locationKey: Long get() = timestamp
