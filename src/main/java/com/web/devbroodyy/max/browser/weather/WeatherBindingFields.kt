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

// Views the binding holds no field for (title bar, ad slot, info icons, unit switch, advice panel,
// background picture): looked up by id in the inflated screen (a missing one throws). activity_weather.xml must hold a
// view with each of these ids (res/values/misc-news_extra.xml declares them).

val ActivityWeatherBinding.adContainer: android.widget.FrameLayout
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.FrameLayout>(root, com.web.devbroodyy.max.browser.R.id.ad_container)

val ActivityWeatherBinding.llTitle: android.widget.LinearLayout
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.LinearLayout>(root, com.web.devbroodyy.max.browser.R.id.ll_title)

val ActivityWeatherBinding.tvRefresh: android.widget.TextView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(root, com.web.devbroodyy.max.browser.R.id.tv_refresh)

val ActivityWeatherBinding.ivBack: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_back)

val ActivityWeatherBinding.ivLocation: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_location)

val ActivityWeatherBinding.ivDewInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_dew_info)

val ActivityWeatherBinding.ivHumidityInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_humidity_info)

val ActivityWeatherBinding.ivPressureInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_pressure_info)

val ActivityWeatherBinding.ivRainInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_rain_info)

val ActivityWeatherBinding.ivUviInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_uvi_info)

val ActivityWeatherBinding.ivVisibilityInfo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.iv_visibility_info)

val ActivityWeatherBinding.rlUnit: android.widget.RelativeLayout
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.RelativeLayout>(root, com.web.devbroodyy.max.browser.R.id.rl_unit)

val ActivityWeatherBinding.detailsPanel: android.widget.LinearLayout
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.LinearLayout>(root, com.web.devbroodyy.max.browser.R.id.details_panel)

val ActivityWeatherBinding.aqiAdviceText: android.widget.TextView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(root, com.web.devbroodyy.max.browser.R.id.aqi_advice_text)

val ActivityWeatherBinding.aqiSourceText: android.widget.TextView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(root, com.web.devbroodyy.max.browser.R.id.aqi_source_text)

val ActivityWeatherBinding.aqiLabelText: android.widget.TextView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(root, com.web.devbroodyy.max.browser.R.id.aqi_label_text)

val ActivityWeatherBinding.weatherIconTwo: android.widget.ImageView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.ImageView>(root, com.web.devbroodyy.max.browser.R.id.weather_icon_two)

val ActivityWeatherBinding.cloudCoverText: android.widget.TextView
    get() = androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(root, com.web.devbroodyy.max.browser.R.id.cloud_cover_text)
