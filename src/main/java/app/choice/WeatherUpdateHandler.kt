/*
 * Binds weather data and user actions to a WeatherActivity, with caseIndex choosing the handler,
 * so one class serves as every data observer and click callback on that screen. Cases 0 to 5 and
 * the else branch take nullable forecast, alert, backdrop and result objects and write formatted
 * text, size spans, colours and images into activity.binding. Cases 6 to 17 react to clicks: they
 * open system settings, show info popups, refresh the view model or open a popup menu. Case 4 and
 * the else branch both load an image through Glide into weatherIconTwo, so the request started
 * last is the one shown.
 */
package app.choice

import android.animation.ArgbEvaluator
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.model.AlertResponse
import app.api.model.BackdropResponse
import app.api.model.WeatherResult
import app.base.AppContext
import forecast.DailyForecastAdapter as DailyAdapter
import forecast.HourlyForecastAdapter as HourlyAdapter
import app.choice.FadeInImageListener as ActionClickListener
import app.choice.UnitMenuCallback as AdCallbackHandler
import app.popup.ContextMenuItem
import app.popup.PopupMenu
import app.popup.PopupMenuHelper
import app.util2.MmkvStore
import app.weather.DailyWeather
import app.weather.WeatherToday
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.web.devbroodyy.max.browser.weather.*
import com.web.devbroodyy.max.browser.weather.aqiAdviceText
import com.web.devbroodyy.max.browser.weather.aqiLabelText
import com.web.devbroodyy.max.browser.weather.aqiSourceText
import com.web.devbroodyy.max.browser.weather.cloudCoverText
import com.web.devbroodyy.max.browser.weather.detailsPanel
import com.web.devbroodyy.max.browser.weather.rlUnit
import com.web.devbroodyy.max.browser.weather.weatherIconTwo
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Every case reads or writes the activity passed in here; caseIndex is fixed for the life of the
 * instance.
 */
class WeatherUpdateHandler(val activity: WeatherActivity, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val forecast = it as ArrayList<DailyWeather>?
                val adapter = activity.binding.dailyList.adapter as DailyAdapter
                // The list is submitted before the null check, so a null or empty list still
                // reaches the adapter. In that case the header fields below keep whatever text
                // they already had.
                adapter.submitList(forecast)
                if (forecast != null && forecast.size > 0) {
                    val b2 = activity.binding
                    b2.lastUpdatedText.setText(forecast[0].updateTime.toString())
                    b2.locationText.setText(forecast[0].locationName)
                    // Shows the first day's max and min joined by a slash, followed by the unit
                    // symbol. For example, tempMax 28 and tempMin 19 give "28/19" plus that
                    // symbol.
                    b2.pressureText.setText("${forecast[0].tempMax}/${forecast[0].tempMin}${WeatherHelper.getTemperatureUnitSymbol()}")
                    val details = forecast[0].daylight
                    // If daylight is null, the safe call yields null and toString on it gives the
                    // text "null", which then has no H or M to style.
                    val fullText = details?.duration.toString()
                    val spannable = android.text.SpannableString(fullText)
                    val idxH = spannable.indexOf("H")
                    val range = 18
                    // The span runs from one character before H through H itself, so idx > 0 rules
                    // out H at position 0. For "10H 5M", idxH is 2 and characters 1 to 2, "0H",
                    // are drawn at 18sp.
                    if (idxH > 0) {
                        val span = android.text.style.AbsoluteSizeSpan(range, true)
                        spannable.setSpan(span, idxH - 1, idxH + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Applies the same two-character shrink to the first M. Only the first
                    // occurrence of each letter is styled.
                    val idxM = spannable.indexOf("M")
                    if (idxM > 0) {
                        val span = android.text.style.AbsoluteSizeSpan(range, true)
                        spannable.setSpan(span, idxM - 1, idxM + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    b2.chanceOfRainText.setText(spannable)
                    b2.cloudCoverText.setText("${forecast[0].rainChance}%")
                }
                return Unit
            }
            1 -> {
                val hourly = it as ArrayList<*>?
                val adapter1 = activity.binding.hourlyList.adapter as HourlyAdapter
                // Passed to the adapter as-is, including null.
                adapter1.submitList(hourly)
                return Unit
            }
            2 -> {
                val weather = it as WeatherToday?
                if (weather != null) {
                    val b3 = activity.binding
                    b3.conditionText.setText(weather.summary)
                }
                return Unit
            }
            3 -> {
                val alertResponse = it as AlertResponse?
                alertResponse?.let { resp ->
                    val cities = resp.tips
                    // Null or empty tips leave detailsPanel at whatever visibility it already had.
                    if (cities != null && !cities.isEmpty()) {
                        activity.binding.detailsPanel.visibility = View.VISIBLE
                        val b4 = activity.binding
                        val size = cities.size
                        // nextInt(size) returns 0 through size-1. For example, 3 tips give index
                        // 0, 1 or 2, each equally likely.
                        val idx = Random.nextInt(size)
                        val selected = cities[idx].text
                        b4.aqiAdviceText.setText(selected)
                        val b5 = activity.binding
                        val v = b5.aqiAdviceText
                        // Selecting the view is what lets a TextView set to marquee ellipsizing
                        // scroll a long tip.
                        v.setSelected(true)
                    }
                }
                return Unit
            }
            4 -> {
                val backdrop = it as BackdropResponse?
                val todayWeather = activity.viewModel.today.value
                todayWeather?.let { weather ->
                    val url = WeatherHelper.pickRandomPhrase(weather, backdrop)
                    // An empty url skips both storing and loading, so the image view keeps its
                    // current picture.
                    if (url.length > 0) {
                        // Persists the chosen url through MmkvStore before the image request
                        // starts.
                        MmkvStore.put(url, "BrLseQWsxp")
                        // Glide ties the request to the activity's lifecycle. This path uses
                        // listener case 1, while the else branch uses case 0.
                        Glide.with(activity)
                            .load(url)
                            .placeholder(2131755008)
                            .centerCrop()
                            .listener(ActionClickListener(activity, 1))
                            .into(activity.binding.weatherIconTwo)
                    }
                }
                return Unit
            }
            5 -> {
                val weatherResult = it as WeatherResult?
                weatherResult?.let { result ->
                    val daily = result.daily
                    if (daily != null) {
                        val b6 = activity.binding
                        val uvText = "${daily.temperature}°"
                        b6.uvIndexText.setText(uvText)
                        val b7 = activity.binding
                        // time is in seconds and is scaled to milliseconds; a null time becomes 0.
                        // The offset uses integer division, so only whole hours survive. For
                        // example, 19800 seconds gives 5.
                        val millis = (daily.time ?: 0L) * 1000
                        val offsetHours = daily.timezoneOffset / 3600
                        // Any failure in building or using the formatter is printed and shown as
                        // "--" instead of propagating.
                        val sunriseText = try {
                            WeatherHelper.createGmtDateFormat(offsetHours, "MM/dd").format(millis)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "--"
                        }
                        b7.sunriseText.setText(sunriseText)
                    }
                    val b8 = activity.binding
                    b8.dewPointText.setText(result.value.toString())
                }
                return Unit
            }
            6 -> {
                // Opens the system Wi-Fi settings screen, then restarts polling. The earlier job
                // is cancelled first, so at most one pollWifiState coroutine started here runs at
                // a time. The new job lives in lifecycleScope, which cancels it when the activity
                // is destroyed.
                val intent = Intent("android.settings.WIFI_SETTINGS")
                activity.startActivity(intent)
                activity.scope?.cancel(null)
                activity.scope = activity.lifecycleScope.launch { pollWifiState(activity) }
                return Unit
            }
            7 -> activity.onBackPressed()
            8 -> activity.checkLocationPermission(true)
            9 -> {
                // Cases 9 to 13 and 17 each show an info popup anchored at the clicked view, using
                // a title and message taken from a pair of string resources.
                val view = it as View
                val title = activity.getString(2131951959)
                val message = activity.getString(2131951960)
                activity.showInfoPopup(view, title, message)
            }
            10 -> {
                val view = it as View
                val title = activity.getString(2131951971)
                val message = activity.getString(2131951972)
                activity.showInfoPopup(view, title, message)
            }
            11 -> {
                val view = it as View
                val title = activity.getString(2131951937)
                val message = activity.getString(2131951938)
                activity.showInfoPopup(view, title, message)
            }
            12 -> {
                val view = it as View
                val title = activity.getString(2131951990)
                val message = activity.getString(2131951991)
                activity.showInfoPopup(view, title, message)
            }
            13 -> {
                val view = it as View
                val title = activity.getString(2131952005)
                val message = activity.getString(2131952011)
                activity.showInfoPopup(view, title, message)
            }
            14 -> {
                // enabled works as a one-shot guard. The first call clears it and refreshes with
                // 5; later calls do nothing until enabled is set true again.
                if (activity.enabled) {
                    activity.enabled = false
                    val vm = activity.viewModel
                    vm.refresh(5)
                }
                return Unit
            }
            15 -> {
                // Refreshes with 3 and has no guard, so repeated clicks each start a refresh.
                activity.viewModel.refresh(3)
                return Unit
            }
            16 -> {
                // Offers two entries, each a ContextMenuItem built from 0 and a string resource.
                // Selections go to AdCallbackHandler case 11.
                val menuItems = arrayListOf(
                    ContextMenuItem(0, 2131951626),
                    ContextMenuItem(0, 2131951627)
                )
                val callback = AdCallbackHandler(activity, 11)
                val fallbackPopup = PopupMenu(activity, menuItems, callback)

                // Stores the popup on the activity so it stays reachable after this handler
                // returns.
                activity.adHelper = fallbackPopup

                val b9 = activity.binding
                val anchorView = b9.rlUnit

                // Anchors the popup to the rlUnit view, with the remaining fixed arguments passed
                // straight to PopupMenuHelper.show.
                PopupMenuHelper.show(fallbackPopup, anchorView, 2, 3, 0, 32)

                return Unit
            }
            17 -> {
                val icon = it as View
                val title = activity.getString(2131952012)
                val message = activity.getString(2131952013)
                activity.showInfoPopup(icon, title, message)
            }
            else -> {
                // Every index above 17 lands here and fills the detail panel from a nullable
                // DailyWeather. A null value leaves all fields untouched.
                val daily = it as DailyWeather?
                daily?.let { item ->
                    val b10 = activity.binding
                    b10.highTempText.setText(item.temperature())
                    b10.aqiValueText.setText(WeatherHelper.getTemperatureUnitSymbol())
                    b10.humidityText.setText(item.condition?.text)
                    b10.aqiSourceText.setText(item.source?.name)
                    b10.visibilityText.setText(item.air?.quality)

                    // Missing air data or humidity shows 0%. toInt truncates, so 64.8 becomes 64.
                    b10.feelsLikeText.setText("${item.air?.humidity?.toInt() ?: 0}%")

                    val value = item.aqi?.value?.toInt() ?: 0
                    b10.temperatureText.setText(value.toString())

                    val aqiView = b10.aqiView
                    val maxValue = aqiView.maxAqi
                    // Only the upper end is clamped, so any value above maxAqi draws a full gauge.
                    // For example, maxAqi 300 and value 420 give a fraction of 1.0.
                    val clamped = if (value > maxValue) maxValue else value
                    aqiView.indicatorFraction = clamped.toFloat() / maxValue
                    // Blend the gauge colour between the bounds of the AQI band the value falls into
                    if (clamped >= 0 && clamped < 50) {
                        val start = ContextCompat.getColor(aqiView.context, 2131099748)
                        val end = ContextCompat.getColor(aqiView.context, 2131099749)
                        // The first band divides by aqiView.segmentWidth, while the next two map
                        // their 50-wide range onto 0..1. For example, 75 falls in the second band
                        // and gives (75-50)/50 = 0.5, halfway between that band's two colours.
                        aqiView.indicatorColor = ArgbEvaluator().evaluate(value / aqiView.segmentWidth, start, end) as Int
                    } else if (50 <= clamped && clamped < 100) {
                        val start = ContextCompat.getColor(aqiView.context, 2131099749)
                        val end = ContextCompat.getColor(aqiView.context, 2131099750)
                        aqiView.indicatorColor = ArgbEvaluator().evaluate((value - 50) / 50.0f, start, end) as Int
                    } else if (100 <= clamped && clamped < 150) {
                        val start = ContextCompat.getColor(aqiView.context, 2131099750)
                        val end = ContextCompat.getColor(aqiView.context, 2131099751)
                        aqiView.indicatorColor = ArgbEvaluator().evaluate((value - 100) / 50.0f, start, end) as Int
                    } else {
                        val start = ContextCompat.getColor(aqiView.context, 2131099751)
                        val end = ContextCompat.getColor(aqiView.context, 2131099752)
                        // From 150 up, the fraction is spread over 100, so a clamped value of 200
                        // gives 0.5.
                        aqiView.indicatorColor = ArgbEvaluator().evaluate((clamped - 150) / 100.0f, start, end) as Int
                    }
                    // Marks the gauge as holding data and needing a redraw. postInvalidate then
                    // queues that redraw and may be called from any thread.
                    aqiView.hasAqi = true
                    aqiView.needsRedraw = true
                    aqiView.postInvalidate()

                    val aqiLevel = item.air?.level ?: 0
                    val context = AppContext.get()
                    // Levels 1 to 5 each pick their own label. A level of 0, which also covers
                    // missing air data, and any other number share level 2's string.
                    val cityText = when (aqiLevel) {
                        1 -> context.getString(2131951944)
                        2 -> context.getString(2131951941)
                        3 -> context.getString(2131951940)
                        4 -> context.getString(2131951942)
                        5 -> context.getString(2131951943)
                        else -> context.getString(2131951941)
                    }
                    b10.cityText.setText(cityText)

                    val lowUnit = item.tempUnit
                    // feelsLike is truncated to an integer and followed by tempUnit, and only the
                    // unit part is drawn at 18sp. For example, 23.7 becomes 23 with a smaller unit
                    // after it.
                    val lowTemp = "${(item.feelsLike ?: 0f).toInt()}$lowUnit"
                    val spannable = android.text.SpannableString(lowTemp)
                    val idx = spannable.indexOf(lowUnit)
                    if (idx != -1) {
                        val span = android.text.style.AbsoluteSizeSpan(18, true)
                        spannable.setSpan(
                            span,
                            idx,
                            idx + lowUnit.length,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    b10.lowTempText.setText(spannable)

                    val lowTempText = "${item.visibility}Km"
                    // Only the Km suffix is shrunk to 18sp; the number keeps the view's own text
                    // size.
                    val span1 = android.text.SpannableString(lowTempText)
                    val idx1 = span1.indexOf("Km")
                    if (idx1 != -1) {
                        val span = android.text.style.AbsoluteSizeSpan(18, true)
                        span1.setSpan(
                            span,
                            idx1,
                            idx1 + "Km".length,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    b10.aqiLabelText.setText(span1)
                    // Missing air data or pressure shows 0Pa. The Pa suffix gets the same 18sp
                    // treatment as Km above.
                    val pressureText = "${item.air?.pressure?.toInt() ?: 0}Pa"
                    val spannable1 = android.text.SpannableString(pressureText)
                    val idx2 = spannable1.indexOf("Pa")
                    if (idx2 != -1) {
                        val span = android.text.style.AbsoluteSizeSpan(18, true)
                        spannable1.setSpan(
                            span,
                            idx2,
                            idx2 + "Pa".length,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    b10.sunsetText.setText(spannable1)
                    val windText = "${item.air?.dewPoint}°"
                    b10.windText.setText(windText)

                    // update icon
                    val backdrop = activity.viewModel.backdrop.value
                    // Uses the backdrop the view model already holds, so the icon is left alone
                    // until one has arrived. Case 4 covers the other order, loading the icon when
                    // a backdrop arrives after today's weather.
                    if (backdrop != null) {
                        val icon = WeatherHelper.pickRandomPhrase(item, backdrop)
                        if (icon.length != 0) {
                            // Matches the request in case 4, except that it uses listener case 0
                            // and does not store the url through MmkvStore.
                            Glide.with(activity)
                                .load(icon)
                                .placeholder(2131755008)
                                .centerCrop()
                                .listener(ActionClickListener(activity, 0))
                                .into(activity.binding.weatherIconTwo)
                        }
                    }
                }
            }
        }
        // Every branch ends here or returns Unit early, matching Function1<Any?, Unit>.
        return Unit
    }
}
