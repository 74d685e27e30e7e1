package com.web.devbroodyy.max.browser.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.model.AlertResponse
import app.api.model.ApiClient
import app.api.model.AtmosphereRequest
import app.api.model.BackdropResponse
import app.choice.WeatherHelper
import app.http.EmptyRequest
import app.log.ErrorLogger
import app.util2.MmkvStore
import app.weather.DailyWeather
import app.weather.WeatherToday
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationHelper

/**
 * The weather screen: the forecast for the last location fix (or the last place the server
 * answered for), the day's tips and the background images. Requests go through
 * WeatherHelper's request cache, and answers are cached by WeatherHelper too.
 */
class WeatherVM : ViewModel() {

    /** Where the location flow stands: 2 asking for the permission, 4 asking to turn location on, 6 locating. */
    private val location = MutableLiveData<Int>()

    /** The current conditions. */
    private val current = MutableLiveData<DailyWeather?>()
    private val days = MutableLiveData<ArrayList<DailyWeather>>()
    private val hours = MutableLiveData<ArrayList<DailyWeather>>()
    private val place = MutableLiveData<WeatherToday?>()
    private val tips = MutableLiveData<AlertResponse?>()
    private val result = MutableLiveData<Any?>()

    /** Today's weather (the first day), which picks the background image. */
    val today = MutableLiveData<DailyWeather?>()

    /** The background images by condition. */
    val backdrop = MutableLiveData<BackdropResponse?>()

    private var loadJob: Job? = null

    fun locationState(): LiveData<Int> = location

    fun currentConditions(): LiveData<DailyWeather?> = current

    fun currentWeather(): LiveData<ArrayList<DailyWeather>> = days

    fun hourlyForecast(): LiveData<ArrayList<DailyWeather>> = hours

    fun airQuality(): LiveData<WeatherToday?> = place

    fun dailyForecast(): LiveData<AlertResponse?> = tips

    fun weatherAlerts(): LiveData<BackdropResponse?> = backdrop

    fun loadState(): LiveData<Any?> = result

    fun setLocationState(state: Int) {
        location.value = state
    }

    /** Loads again from the current location. */
    fun refreshWeather() = loadWeather(0)

    /** A location fix (5) or a location-settings answer (3) came in. */
    fun refresh(reason: Int) = loadWeather(reason)

    /** Shows the loaded weather again, e.g. in a newly chosen temperature unit. */
    fun redraw() {
        current.value = current.value
        days.value = days.value
        hours.value = hours.value
        result.value = result.value
    }

    /**
     * Loads the forecast, unless a load is running; a location fix (5) or a location-settings
     * answer (3) cancels the running load and starts again. [reason] tells the callers apart.
     */
    fun loadWeather(reason: Int) {
        if (loadJob?.isActive == true) {
            if (reason != 5 && reason != 3) return
            loadJob?.cancel()
        }
        loadJob = viewModelScope.launch {
            try {
                load()
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    private suspend fun load() {
        val fix = LocationHelper.lastLocation
        val lat = fix?.latitude ?: MmkvStore.getDouble("KEY_LAST_LOC_LAT").takeIf { it > -999.0 }
        val lon = fix?.longitude ?: MmkvStore.getDouble("KEY_LAST_LOC_LON").takeIf { it > -999.0 }
        val request = AtmosphereRequest(lat, lon, LocationHelper.rangeStart, LocationHelper.rangeEnd)
        WeatherHelper.cacheLocationRequest(request)
        val service = ApiClient.service
        val facts = withContext(Dispatchers.IO) { service.seekAtmosphereFacts(request).first() }
        val data = facts.getData()
        if (facts.code == 0 && data != null) {
            WeatherHelper.cacheWeatherResponse(data, request.timestamp)
            val daily = ArrayList(data.daily.orEmpty())
            today.value = daily.firstOrNull()
            place.value = data.today
            current.value = data.current
            days.value = daily
            hours.value = ArrayList(data.hourly.orEmpty())
            result.value = data.uv
        }
        val alerts = withContext(Dispatchers.IO) { runCatching { service.seekAlertList(request).first() }.getOrNull() }
        if (alerts?.code == 0) tips.value = alerts.getData()
        val images = withContext(Dispatchers.IO) { runCatching { service.seekBackdrop(EmptyRequest()).first() }.getOrNull() }
        if (images?.code == 0) backdrop.value = images.getData()
    }
}
