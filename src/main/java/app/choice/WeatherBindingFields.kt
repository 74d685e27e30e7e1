package app.choice

import com.web.devbroodyy.max.browser.databinding.ActivityWeatherBinding

// The weather screen's views under the names its code reads; the binding (from the original
// layout) names them value*, recycler*, scroller and forecastLayout.

val ActivityWeatherBinding.scrollView: androidx.core.widget.NestedScrollView
    get() = scroller

val ActivityWeatherBinding.forecastContainer: android.widget.LinearLayout
    get() = forecastLayout

val ActivityWeatherBinding.dailyList: androidx.recyclerview.widget.RecyclerView
    get() = recyclerDays

val ActivityWeatherBinding.hourlyList: androidx.recyclerview.widget.RecyclerView
    get() = recyclerHourly

val ActivityWeatherBinding.conditionText: android.widget.TextView
    get() = valueCondition

val ActivityWeatherBinding.highTempText: android.widget.TextView
    get() = valueHigh

val ActivityWeatherBinding.lowTempText: android.widget.TextView
    get() = valueLow

val ActivityWeatherBinding.temperatureText: android.widget.TextView
    get() = valueCurrentTemp

val ActivityWeatherBinding.feelsLikeText: android.widget.TextView
    get() = valueFeelsLike

val ActivityWeatherBinding.lastUpdatedText: android.widget.TextView
    get() = valueLastUpdated

val ActivityWeatherBinding.locationText: android.widget.TextView
    get() = valueLocation

val ActivityWeatherBinding.cityText: android.widget.TextView
    get() = valueCity

val ActivityWeatherBinding.pressureText: android.widget.TextView
    get() = valuePressure

val ActivityWeatherBinding.chanceOfRainText: android.widget.TextView
    get() = valueRain

val ActivityWeatherBinding.humidityText: android.widget.TextView
    get() = valueHumidity

val ActivityWeatherBinding.visibilityText: android.widget.TextView
    get() = valueVisibility

val ActivityWeatherBinding.uvIndexText: android.widget.TextView
    get() = valueUv

val ActivityWeatherBinding.dewPointText: android.widget.TextView
    get() = valueDewPoint

val ActivityWeatherBinding.sunriseText: android.widget.TextView
    get() = valueSunrise

val ActivityWeatherBinding.sunsetText: android.widget.TextView
    get() = valueSunset

val ActivityWeatherBinding.windText: android.widget.TextView
    get() = valueWind

val ActivityWeatherBinding.aqiValueText: android.widget.TextView
    get() = valueAqi
