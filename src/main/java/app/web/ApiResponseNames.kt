package app.web

import app.api.model.ApiClient
import app.api.model.ApiResponse
import app.api.model.ApiService
import app.api.model.AtmosphereRequest
import app.api.model.ErrorUrlRequest
import app.ads.GsonHolder
import api.WeatherResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The reply's payload (ApiResponse keeps the field private), as the web-page coroutines read it. */
val <T> ApiResponse<T>.data: T? get() = getData()

/** The API, as the web-page coroutines call it. */
fun ApiClient.getService(): ApiService = get()

/** The category's id (the one news requests take). */
val app.data.NewsCategory.id: Long get() = categoryId

/** Reports a page that failed to load (the error-url record). */
fun ApiService.reportErrorUrl(request: ErrorUrlRequest) = dispatchErrorUrl(request)

/**
 * The home page's weather: the weather facts of the place, read as [WeatherResponse] (the reply is
 * re-read through JSON, so the home page gets the place, the conditions now and the range start).
 */
fun ApiService.seekAtmosphere(request: AtmosphereRequest): Flow<ApiResponse<WeatherResponse>> =
    seekAtmosphereFacts(request).map { reply ->
        GsonHolder.gson.fromJson(GsonHolder.gson.toJson(reply), object : TypeToken<ApiResponse<WeatherResponse>>() {}.type)
    }
