package app.web

import app.api.model.ApiResponse
import api.WeatherResponse
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import news.list.Formats
import kotlinx.coroutines.flow.FlowCollector
import app.news.model.NewsPage
import app.util2.MmkvStore
import app.choice.WeatherHelper

/**
 * 0 处理新闻列表结果，其他值处理天气结果。
 */
class ResultConsumer(
    val vm: WebVM, val onErrorAction: Int
) : FlowCollector<Any> {

    /**
     * Both branches cast value to ApiResponse; a non-zero code or null data on the news branch
     * posts an empty page.
     */
    override suspend fun emit(value: Any) {
        when (onErrorAction) {
            0 -> {
                val response = value as ApiResponse<*>
                if (response.code == 0 && response.data != null) {
                    val page = response.data as NewsPage?
                    val list = page?.articles?.filter { !Formats.isHidden(it.publishTime) } ?: emptyList()
                    // Only a first page, with no token and no saved time, is written to the cached
                    // list.
                    if (vm.token.isEmpty() && Formats.lastTime == 0L) {
                        MmkvStore.putList(list, "VjIEytJkpN")
                    }
                    Formats.save(list)
                    page?.articles = list
                    page?.articles?.size
                    val token = (response.data!! as NewsPage).token
                    // A null token is stored as empty, making the next page eligible for that
                    // cache write.
                    vm.token = token ?: ""
                    val size = page?.articles?.size ?: 0
                    // Loaded fires only if articles survive filtering; the page is posted
                    // regardless.
                    if (size > 0) {
                        vm.notifyLoaded(0)
                    }
                    vm.newsPage.postValue(page)
                } else {
                    vm.newsPage.postValue(NewsPage(emptyList()))
                }
            }
            else -> {
                val response = value as ApiResponse<*>
                if (response.code == 0 && response.data != null) {
                    val weather = response.data as WeatherResponse?
                    if (weather != null) {
                        WeatherHelper.setLocation(weather.area, weather.city, weather.district)
                        val current = weather.current
                        if (current != null) {
                            // Missing time becomes 0; the value is narrowed to Int.
                            current.updateTime = (weather.time ?: 0L).toInt()
                        }
                        MmkvStore.put(weather.forecast, "BrLseQWsxp")
                        vm.weather.postValue(weather.current)
                        val latest = weather.current
                        if (latest != null) {
                            MmkvStore.put(latest, "KEY_CURRENT_WEATHER")
                            MmkvStore.put(System.currentTimeMillis(), "KEY_CURRENT_WEATHER_TIME")
                        }
                    }
                }
            }
        }
    }
}
