package com.web.devbroodyy.max.browser.weather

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

// The title bar, ad slot, info icons, unit switch, advice panel and condition picture: the binding
// keeps them under the decompiler's names. Each type is matched to the view the binding holds of
// that type; where the names don't tell, the binding's id order (ascending, as aapt numbers ids by
// name) is followed. badTempFog already carries the id iv_back, and valuePrecipitation is the
// precipitation text that the chance of rain is written into.

val ActivityWeatherBinding.adContainer: android.widget.RelativeLayout
    get() = aqiLayout

val ActivityWeatherBinding.llTitle: android.widget.LinearLayout
    get() = hourlyForecastLayout

val ActivityWeatherBinding.rlUnit: android.widget.RelativeLayout
    get() = layoutTemp

val ActivityWeatherBinding.detailsPanel: android.widget.RelativeLayout
    get() = layoutCurrentTemp

val ActivityWeatherBinding.ivBack: android.widget.ImageView
    get() = badTempFog

val ActivityWeatherBinding.ivDewInfo: android.widget.ImageView
    get() = badTempRain

val ActivityWeatherBinding.ivHumidityInfo: android.widget.ImageView
    get() = badTempWind

val ActivityWeatherBinding.ivLocation: android.widget.ImageView
    get() = badTempWinter

val ActivityWeatherBinding.ivPressureInfo: android.widget.ImageView
    get() = badTempWinterTwo

val ActivityWeatherBinding.ivRainInfo: android.widget.ImageView
    get() = cloudyDay

val ActivityWeatherBinding.weatherIconTwo: android.widget.ImageView
    get() = conditionIcon

val ActivityWeatherBinding.ivUviInfo: android.widget.ImageView
    get() = sunriseIcon

val ActivityWeatherBinding.ivVisibilityInfo: android.widget.ImageView
    get() = sunsetIcon

val ActivityWeatherBinding.cloudCoverText: android.widget.TextView
    get() = valuePrecipitation

val ActivityWeatherBinding.aqiAdviceText: android.widget.TextView
    get() = valueDate

val ActivityWeatherBinding.aqiLabelText: android.widget.TextView
    get() = valueTime

val ActivityWeatherBinding.aqiSourceText: android.widget.TextView
    get() = valueWindDirection

val ActivityWeatherBinding.tvRefresh: android.widget.TextView
    get() = valueWindGust

// The location hint shown while the location permission is refused (CallbackSwitchAdapter kind 4):
// the binding's last view by id, the only one left.
val ActivityWeatherBinding.weatherIconFive: android.view.View
    get() = weatherCloudCover
