package app.web

import app.api.model.ApiClient
import app.api.model.AtmosphereRequest
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import common.flowSink
import app.weather.DailyWeather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import location.LocationHelper
import app.util2.MmkvStore
import app.choice.WeatherHelper

suspend fun weatherRefreshCoroutine(vm: WebVM) {
    val nowMills = System.currentTimeMillis()
    // 防抖机制：500 毫秒内不重复请求
    if (nowMills - vm.lastWeatherTime < 500L) {
        return
    }

    // Location and time range are read before the cache check, even on a hit.
    val locPair = LocationHelper.getLocation()
    val timePair = LocationHelper.getTimeRange()

    // 检查 MMKV 缓存，一小时内有效
    if (MmkvStore.containsKey("KEY_CURRENT_WEATHER")
        && System.currentTimeMillis() - MmkvStore.getLong("KEY_CURRENT_WEATHER_TIME", 0L) < 3600000L
    ) {
        val newDataObj = MmkvStore.getObject(
            DailyWeather::class.java, "KEY_CURRENT_WEATHER"
        )
        vm.weather.postValue(newDataObj)
    } else {
        // Set only before a network request, so cache hits never debounce later calls.
        vm.lastWeatherTime = System.currentTimeMillis()

        val atmosphereRequest = AtmosphereRequest(
            locPair.first, locPair.second, timePair.first, timePair.second
        )
        WeatherHelper.setRequest(atmosphereRequest)
        ApiClient.getService().seekAtmosphere(atmosphereRequest)
            .flowOn(Dispatchers.IO)
            .catch { flowSink(it, 2) }
            .collect(ResultConsumer(vm, 1))
    }
}
