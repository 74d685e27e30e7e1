/*
 * Builds weather push notifications. loadWeatherPush gets a background record and weather facts,
 * each from an MmkvStore cache when fresh or from the API otherwise, then passes them to
 * buildNotification, which fills three RemoteViews layouts and wraps them in a
 * NotificationPayload. Background data is reused for up to seven days, while weather facts are
 * reused only while under an hour old and stamped in the current hour of the day.
 * cacheWeatherAlerts stores alert responses separately, and isPushTime limits pushes to hours 7
 * through 23 when no ad was recently shown. The execute() calls and Glide's submit().get() block
 * the calling thread.
 */
package app.notify

import app.analytics3.EventReporter
import app.api.model.ApiClient
import app.api.model.AtmosphereRequest
import app.api.model.BackdropResponse
import app.api.model.FactsResponse
import app.choice.WeatherHelper
import app.core.AppContext
import app.net.HttpRequestBuilder
import app.net.RequestUrls
import app.notification.NotificationHelper
import app.notification.NotificationPayload
import app.adid.SystemPropertyReader
import app.theme.ColorUtils
import app.util2.MmkvStore
import app.util2.ScreenUtils
import app.weather.DailyWeather
import app.weather.WeatherToday
import ads.AdManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import java.text.SimpleDateFormat
import java.util.Calendar
import app.choice.maxTemp
import app.choice.minTemp
import app.choice.temperature
import java.util.Date

object WeatherPushBuilder {

    /**
     * Overwritten with each background bitmap that loads successfully in buildNotification, and
     * keeps its previous value when a load fails or is skipped.
     */
    var cachedBitmap: Bitmap? = null

    /**
     * Try to load cached weather data, then fetch fresh data from the network.
     *
     * @param warm      true for "warm weather" push, false for "today's weather" push
     * @param req       request passed to the weather API
     */
    fun loadWeatherPush(req: AtmosphereRequest, warm: Boolean): NotificationPayload? {
        // Step 1: Get weather background (with 7-day cache)
        var wallpaper: BackdropResponse? = null
        // A missing timestamp reads as 0, which makes the age roughly the whole epoch, so the
        // seven-day test fails and the background is fetched again.
        val wallpaperCacheAge = System.currentTimeMillis() - MmkvStore.getLong("KEY_WEATHERBG_CACHE_TIME", 0L)
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, and an age equal to that still counts as
        // fresh.
        val oneWeek = 7 * 24 * 60 * 60 * 1000L

        if (MmkvStore.has("KEY_WEATHERBG_CACHE") && wallpaperCacheAge <= oneWeek) {
            wallpaper = MmkvStore.getObject(BackdropResponse::class.java, "KEY_WEATHERBG_CACHE")
            // An unreadable cached object is removed and wallpaper stays null for this call, so
            // the next call finds no key and fetches again.
            if (wallpaper == null) MmkvStore.remove("KEY_WEATHERBG_CACHE")
        } else {
            // Failures are only printed, and wallpaper then stays null when it reaches
            // pickRandomPhrase below.
            runCatching {
                ApiClient.service().getWeatherBackground(RequestUrls.weatherBackgroundUrl()).execute().body()
            }.onSuccess { resp ->
                if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                    wallpaper = resp.getData()
                    MmkvStore.put(wallpaper!!, "KEY_WEATHERBG_CACHE")
                    MmkvStore.put(System.currentTimeMillis(), "KEY_WEATHERBG_CACHE_TIME")
                }
            }.onFailure { it.printStackTrace() }
        }

        // Step 2: Get weather data (with 1-hour cache)
        val lastCacheTime = MmkvStore.getLong("KEY_WEATHER_CACHE_TIME", 0L)
        // Holds the cache time so its hour of day can be compared with the current hour below.
        val cacheCalendar = Calendar.getInstance().apply { timeInMillis = lastCacheTime }
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val oneHour = 60 * 60 * 1000L

        // All three conditions must hold. For example, data cached at 10:50 and read at 11:10 is
        // only 20 minutes old, but hour 10 differs from hour 11, so it is fetched again.
        val cacheIsFresh = MmkvStore.has("KEY_WEATHER_CACHE")
                && System.currentTimeMillis() - lastCacheTime <= oneHour
                && currentHour == cacheCalendar.get(Calendar.HOUR_OF_DAY)

        if (cacheIsFresh) {
            val cached = MmkvStore.getObject(FactsResponse::class.java, "KEY_WEATHER_CACHE")
            if (cached == null) {
                MmkvStore.remove("KEY_WEATHER_CACHE")
                // Returns without trying the network. The removed key makes the next call take the
                // fetch path.
                return null
            }

            // The String returned here is what buildNotification loads as an image when it is
            // non-empty.
            val weatherWallpaper = WeatherHelper.pickRandomPhrase(cached.today(), wallpaper)

            // The two branches differ only in the event label, and in the today branch also
            // storing the day of month (1–31) under KEY_WEATHER_PUSH_TODAY_DATE.
            return if (warm) {
                buildNotification(true, cached.current(), cached.today(), cached.forecast(), weatherWallpaper)
                    .also {
                        EventReporter.logEvent("ZB_push_show", "warmweather")
                        HttpRequestBuilder.report(EventReporter.client, "warmweather")
                    }
            } else {
                buildNotification(false, cached.current(), cached.today(), cached.forecast(), weatherWallpaper)
                    .also {
                        MmkvStore.put(Calendar.getInstance().get(Calendar.DATE), "KEY_WEATHER_PUSH_TODAY_DATE")
                        EventReporter.logEvent("ZB_push_show", "todayweather")
                        HttpRequestBuilder.report(EventReporter.client, "todayweather")
                    }
            }
        } else {
            try {
                val resp = ApiClient.service().getWeatherFacts(req).execute().body()
                // forecast and today must both be present, but current may still be null, and
                // buildNotification tolerates that with an empty phrase.
                if (resp != null && resp.getCode() == 0 && resp.getData() != null
                    && resp.getData()?.forecast() != null
                    && resp.getData()?.today() != null

                ) {
                    val freshData  = resp.getData()

                    // Because let is inline, the return inside this lambda returns from
                    // loadWeatherPush itself.
                    freshData?.let {
                        WeatherHelper.cacheWeatherResponse(it, req.locationKey)
                        val weatherWallpaper = WeatherHelper.pickRandomPhrase(it.today(), wallpaper)

                        return if (warm) {
                            buildNotification(true, it.current(), it.today(), it.forecast(), weatherWallpaper)
                                .also {
                                    EventReporter.logEvent("ZB_push_show", "warmweather")
                                    HttpRequestBuilder.report(EventReporter.client, "warmweather")
                                }
                        } else {
                            buildNotification(false, it.current(), it.today(), it.forecast(), weatherWallpaper)
                                .also {
                                    MmkvStore.put(Calendar.getInstance().get(Calendar.DATE), "KEY_WEATHER_PUSH_TODAY_DATE")
                                    EventReporter.logEvent("ZB_push_show", "todayweather")
                                    HttpRequestBuilder.report(EventReporter.client, "todayweather")
                                }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown anywhere in the fetch-and-build path, including inside
                // buildNotification, end here and produce null.
                e.printStackTrace()
            }
            // Also reached when the response has a nonzero code or lacks data, forecast or today.
            return null
        }
    }

    /**
     * Fetch and cache weather alerts.
     * Returns true if the response holds any alerts.
     */
    fun cacheWeatherAlerts(req: AtmosphereRequest): Boolean {
        // Stays false when the request throws or the response is rejected.
        var hasWarnings = false
        try {
            val resp = ApiClient.service().getWeatherAlerts(req).execute().body()
            if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                val alerts = resp.getData()
                alerts?.let {
                    // A null alert list and an empty list both count as no warnings, but the
                    // response is cached in either case.
                    hasWarnings = !it.alerts().isNullOrEmpty()
                    MmkvStore.put(it, "KEY_WEATHER_ALERT_CACHE")
                    // Two separate currentTimeMillis reads, so the two stored times can differ by
                    // a few milliseconds.
                    MmkvStore.put(System.currentTimeMillis(), "KEY_WEATHER_ALERT_CACHE_TIME")
                    MmkvStore.put(System.currentTimeMillis(), "LAST_GET_WARNING_WEATHER")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasWarnings
    }

    /** Build the push notification RemoteViews */
    fun buildNotification(
        warm: Boolean,
        current: WeatherToday?,
        today: DailyWeather?,
        forecast: ArrayList<DailyWeather>?,
        weatherWallpaper: String
    ): NotificationPayload {
        val ctx: Context = AppContext.get()

        val viewNormal = RemoteViews(ctx.packageName, R.layout.push_remo_normal)
        val viewNormalHeight108 = RemoteViews(ctx.packageName, R.layout.push_remo_normal_108)
        // The list order below fixes the indices: 0 is the 108 layout, 1 the normal layout and 2
        // the large layout.
        val viewLarge = RemoteViews(ctx.packageName, R.layout.push_remo_large)

        // Only the normal layout loses its logo, on API 33+ outside MIUI.
        if (Build.VERSION.SDK_INT >= 33 && !SystemPropertyReader.isMiui) {
            viewNormal.setViewVisibility(R.id.iv_app_logo, View.GONE)
        }
        // Horizontal padding is added below API 31 or on MIUI, and only to the two compact
        // layouts.
        if (Build.VERSION.SDK_INT < 31 || SystemPropertyReader.isMiui) {
            val padding = ScreenUtils.pushPadding
            viewNormal.setViewPadding(
                R.id.rl_rsv_layout,
                padding,
                0,
                padding,
                0
            )
            viewNormalHeight108.setViewPadding(
                R.id.rl_rsv_layout,
                padding,
                0,
                padding,
                0
            )
        }

        var weatherBitmap: Bitmap? = null

        // With an empty string no image is loaded, weatherBitmap stays null, and every icon below
        // uses the colored resource.
        if (weatherWallpaper.isNotEmpty()) {
            try {
                // Loads at screen width by 222 dp and blocks until done. Any exception is
                // swallowed, which leaves the bitmap null.
                weatherBitmap = Glide.with(ctx).asBitmap()
                    .load(weatherWallpaper)
                    .override(ScreenUtils.displayMetrics().widthPixels, ScreenUtils.dpToPx(222))
                    .submit()
                    .get()
                cachedBitmap = weatherBitmap
            } catch (e: Exception) { }
        }

        val viewTypes = listOf(viewNormalHeight108, viewNormal, viewLarge)

        // On API 31+, with ColorUtils enabled, text colors are applied to indices 0 and 1 only,
        // never to the large layout.
        viewTypes.forEachIndexed { viewIndex, view ->
            if (Build.VERSION.SDK_INT >= 31 && viewIndex != 2 && ColorUtils.isEnabled()) {
                ColorUtils.get(ctx).applyTextColor(view, R.id.tv_temp)
                ColorUtils.get(ctx).applyTextColor(view, R.id.tv_temp_simbol)
                ColorUtils.get(ctx).applyTextColor(view, R.id.tv_weather_phrase)
                ColorUtils.get(ctx).applyTextColor(view, R.id.tv_temp_max_min)
                ColorUtils.get(ctx).applyTextColor(view, R.id.tv_temp_max_min_hu)
            }

            // When today is null, the temperature, phrase and icon views keep their layout
            // defaults, but the forecast and click intent are still set.
            if (today != null) {
                // Current temperature
                view.setTextViewText(R.id.tv_temp, today.temperature())
                view.setTextViewText(R.id.tv_temp_simbol, WeatherHelper.getTemperatureUnitSymbol())
                // The warning flag is always shown on warm pushes, whatever today reports.
                view.setViewVisibility(
                    R.id.iv_wt_warning_flag,
                    if (today.hasWarning() || warm) View.VISIBLE else View.GONE
                )

                // Weather phrase
                val weatherPhrase = current?.phrase() ?: ""
                view.setTextViewText(R.id.tv_weather_phrase, weatherPhrase)

                // Max/Min temperature
                if (viewIndex == 2) {
                    val maxTemp = today.maxTemp()
                    val minTemp = today.minTemp()
                    // The pattern gives the am/pm marker, two spaces, then a 12-hour time, for
                    // example "PM  03:45", in the default locale.
                    val currentTime = SimpleDateFormat("a  hh:mm").format(Date())
                    // The large layout uses a bare degree sign here, while the compact layouts
                    // append the unit symbol.
                    view.setTextViewText(R.id.tv_temp_max_min, "$maxTemp°/$minTemp° $currentTime")
                } else {
                    view.setTextViewText(
                        R.id.tv_temp_max_min,
                        "${today.maxTemp()}${WeatherHelper.getTemperatureUnitSymbol()}" +
                                "/${today.minTemp()}${WeatherHelper.getTemperatureUnitSymbol()}"
                    )
                }

                // Weather icon
                if (viewIndex == 0) {
                    // Index 0 never receives a background bitmap, so it always uses the colored
                    // icon.
                    view.setImageViewResource(R.id.iv_wt, today.iconRes())
                } else {
                    if (weatherBitmap != null) {
                        view.setImageViewResource(R.id.iv_wt, today.whiteIconRes())
                    } else {
                        view.setImageViewResource(R.id.iv_wt, today.iconRes())
                    }
                }

                view.setTextViewText(
                    R.id.tv_temp_max_min_hu,
                    today.detail()?.text() ?: ""
                )
            }

            // Hourly forecast (only for viewIndex=2)
            if (viewIndex == 2 && forecast != null) {
                val timeViewIds = arrayOf(
                    R.id.tv_hour_label_1, R.id.tv_hour_label_2, R.id.tv_hour_label_3,
                    R.id.tv_hour_label_4, R.id.tv_hour_label_5
                )
                val tempViewIds = arrayOf(
                    R.id.tv_hour_temp_1, R.id.tv_hour_temp_2, R.id.tv_hour_temp_3,
                    R.id.tv_hour_temp_4, R.id.tv_hour_temp_5
                )
                val iconViewIds = arrayOf(
                    R.id.iv_hour_wt_1, R.id.iv_hour_wt_2, R.id.iv_hour_wt_3,
                    R.id.iv_hour_wt_4, R.id.iv_hour_wt_5
                )

                if (forecast.size > 1) {
                    // forecast[0] is skipped, and entries 1 to 5 fill slots 0 to 4. For example, a
                    // size of 4 fills slots 0–2 and leaves slots 3 and 4 at their layout defaults,
                    // while a size of 10 caps at i = 5.
                    val slotCount = minOf(forecast.size, 6) // 1 current + 5 upcoming
                    for (i in 1 until slotCount) {
                        val hh = forecast[i]
                        val slot = i - 1
                        // The offset in seconds is integer-divided to whole hours, for example
                        // 7200 becomes 2, and a missing time becomes 0 ms.
                        val customDate = WeatherHelper.getHourOfDay(
                            (today?.timezoneOffset ?: 0) / 3600,
                            (hh.timeSeconds() ?: 0L) * 1000L
                        )

                        view.setTextViewText(
                            timeViewIds[slot],
                            "${customDate}H"
                        )
                        view.setTextViewText(
                            tempViewIds[slot],
                            "${hh.temperature()}°"
                        )

                        if (weatherBitmap != null) {
                            // White icons are used when a background bitmap sits behind them,
                            // matching the today icon choice above.
                            view.setImageViewResource(iconViewIds[slot], hh.whiteIconRes())
                        } else {
                            view.setImageViewResource(iconViewIds[slot], hh.iconRes())
                        }
                    }
                }
            }

            // Root click
            view.setOnClickPendingIntent(
                R.id.rl_rsv_layout,
                NotificationHelper.createContentIntent(
                    NotificationHelper.weatherPushType,
                    0,
                    NotificationHelper.weatherNotifyId,
                    NotificationHelper.requestCodeOffset + NotificationHelper.weatherNotifyId,
                    if (warm) "1" else "0"
                )
            )

            // The bitmap is skipped for index 0 and when it has been recycled.
            if (viewIndex != 0 && weatherBitmap != null && !weatherBitmap!!.isRecycled) {
                view.setImageViewBitmap(
                    R.id.iv_weatherbg,
                    weatherBitmap
                )
            }
        }

        // On API 31+ the 108 layout fills both compact positions, and below that the normal layout
        // does. The large layout is always third.
        return if (Build.VERSION.SDK_INT >= 31) {
            NotificationPayload(
                NotificationHelper.weatherNotifyId,
                ctx.getString(R.string.weatherdaily),
                arrayListOf(viewNormalHeight108, viewNormalHeight108, viewLarge),
                "weather",
                R.drawable.ic_notify_small
            )
        } else {
            NotificationPayload(
                NotificationHelper.weatherNotifyId,
                ctx.getString(R.string.weatherdaily),
                arrayListOf(viewNormal, viewNormal, viewLarge),
                "weather",
                R.drawable.ic_notify_small
            )
        }
    }

    /** Check if current time is within the push-friendly hours and ad not recently shown */
    fun isPushTime(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 7 through 23 inclusive pass, so 23:59 qualifies, while 06:59 and midnight do not,
        // and those return false without logging an event.
        if (hour in 7..23) {
            if (AdManager.isRecentlyShown()) {
                // Only the recent-ad case logs a failure event before refusing.
                EventReporter.logEvent("ZB_push_failed", "adclick")
                return false
            }
            return true
        }
        return false
    }
}
