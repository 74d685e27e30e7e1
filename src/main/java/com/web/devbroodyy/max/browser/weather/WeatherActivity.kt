/*
 * Runs a weather screen that shows current conditions, forecasts, info popups and a native ad
 * slot, backed by WeatherVM. onCreated wires clicks, the two forecast lists and every LiveData and
 * event-bus observer, mostly through WeatherUpdateHandler instances that differ only by an
 * integer. onViewReady picks the content or the offline container by connectivity, and onResume
 * repeats that choice while needsNetworkCheck is set. checkLocationPermission works in a fixed
 * order: the runtime permission first, then the location service, then a location request.
 * loadBannerAd runs from both onCreated and onResume, and it keeps the ad container in step with
 * whether nativeAd is held.
 */
package com.web.devbroodyy.max.browser.weather

import app.choice.hideLoadingDelay

import font.FontHelper
import system.DateUtils
import popup.PopupMenu
import popup.PopupMenuHelper
import views.setSafeClickListener
import location.GmsLocationProvider
import location.LocationHelper
import location.SystemLocationProvider
import app.browser.actions.CallbackSwitchAdapter
import app.analytics3.EventReporter
import event.LocationChangedEvent
import app.analytics3.WeatherUnitChangedEvent
import app.util2.AdLoader
import app.util2.AdHelper
import app.util2.AdPolicy
import app.util2.AppUtils
import app.util2.MmkvStore
import ads.AdManager
import app.ads.NativeAd2
import app.ui.base.BaseActivity
import app.choice.ChoiceCallback
import forecast.DailyForecastAdapter
import forecast.HourlyForecastAdapter
import forecast.InfoPopupWindow
import forecast.SpacingItemDecoration
import app.choice.WeatherUpdateHandler
import app.startup2.ObserverDispatcher
import app.task.FunctionObserver
import text.TypefaceFactory
import permission.ActivityCallback
import app.AppContext
import com.jeremyliao.liveeventbus.LiveEventBus
import bus.EventBus
import listener.AdListenerBridge
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityWeatherBinding
import com.web.devbroodyy.max.browser.databinding.LayoutWeatherDescBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeatherActivity : BaseActivity<ActivityWeatherBinding, WeatherVM>() {
    var adHelper: PopupMenu? = null
    /**
     * Kept across loadBannerAd calls so that a failed later request still leaves the earlier ad
     * shown; onDestroy releases it.
     */
    var nativeAd: NativeAd2? = null
    /**
     * Toggled by checkLocationPermission so that, unless forced, the settings prompt appears on
     * every other call while the location service stays off.
     */
    var locationSettingsShown = false
    /**
     * Same alternation as locationSettingsShown, but for the runtime permission prompt.
     */
    var permissionRequested = false
    var scope: Job? = null
    var enabled = true
    // Which location prompt is pending: 1 after the permission request, 0 after the GPS request, -1 none
    var locationPermState = -1
    /**
     * Starts true, so the first onResume with a connection sets it false and calls onViewReady
     * again; it stays true while offline.
     */
    var needsNetworkCheck = true

    override fun isTitleEnabled(): Boolean {
        return false
    }

    /**
     * When connected, the scroll content replaces the offline container, the ad container is
     * revealed only if an open ad is available, and hideLoadingDelay runs in the lifecycle scope.
     * When offline, it sets needsNetworkCheck so that a later onResume retries.
     */
    override fun onViewReady() {
        if (AdHelper.isNetworkConnected(applicationContext)) {
            binding.forecastContainer.visibility = 8
            binding.scrollView.visibility = 0
            if (AdManager.isOpenAdAvailable()) {
                binding.adContainer.visibility = 0
            }
            lifecycleScope.launch { hideLoadingDelay(this@WeatherActivity) }
        } else {
            needsNetworkCheck = true
            binding.scrollView.visibility = 8
            binding.forecastContainer.visibility = 0
        }
    }

    override fun onCreated(bundle: Bundle?) {
        AdPolicy.prepare()
        setLightStatusBar(false)
        // The title bar's top margin is set to the status bar height so that the title sits below
        // the status bar.
        val margin = binding.llTitle.layoutParams as ViewGroup.MarginLayoutParams
        margin.topMargin = DateUtils.getStatusBarHeight()
        binding.llTitle.layoutParams = margin
        EventReporter.logEvent("ZB_Weather_pg_enter", null)
        // The content stays transparent until onResume's delayed step sets alpha to 1, which runs
        // only once the network check has passed.
        binding.scrollView.alpha = 0f
        // The custom typefaces are applied only from SDK 28; older devices keep the layout's
        // fonts.
        if (Build.VERSION.SDK_INT >= 28) {
            binding.conditionText.typeface = TypefaceFactory.create()
            binding.highTempText.typeface = FontHelper.create()
        }
        binding.tvRefresh.setSafeClickListener(WeatherUpdateHandler(this, 6))
        binding.ivBack.setSafeClickListener(WeatherUpdateHandler(this, 7))
        binding.ivLocation.setSafeClickListener(WeatherUpdateHandler(this, 8))
        val layoutManager = LinearLayoutManager(this, 0, false)
        binding.dailyList.run {
            this.layoutManager = layoutManager
            adapter = DailyForecastAdapter()
            addItemDecoration(SpacingItemDecoration())
        }
        val layoutManager2 = LinearLayoutManager(this)
        binding.hourlyList.run {
            this.layoutManager = layoutManager2
            adapter = HourlyForecastAdapter()
        }
        binding.ivDewInfo.setSafeClickListener(WeatherUpdateHandler(this, 9))
        binding.ivHumidityInfo.setSafeClickListener(WeatherUpdateHandler(this, 10))
        binding.ivPressureInfo.setSafeClickListener(WeatherUpdateHandler(this, 11))
        binding.ivRainInfo.setSafeClickListener(WeatherUpdateHandler(this, 12))
        binding.ivUviInfo.setSafeClickListener(WeatherUpdateHandler(this, 13))
        binding.rlUnit.setSafeClickListener(WeatherUpdateHandler(this, 16))
        binding.ivVisibilityInfo.setSafeClickListener(WeatherUpdateHandler(this, 17))
        EventBus.get(LocationChangedEvent::class.java.name).observe(this, ObserverDispatcher(this, 4))
        // A unit change only asks the view model to redraw; no new data is requested here.
        EventBus.get(WeatherUnitChangedEvent::class.java.name).observe(this) { viewModel.redraw() }
        viewModel.currentConditions().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 18)))
        viewModel.currentWeather().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 0)))
        viewModel.hourlyForecast().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 1)))
        viewModel.airQuality().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 2)))
        // Falls back to an empty label when no city has been stored yet.
        binding.conditionText.text = MmkvStore.getString("KEY_LAST_LOC_CITY", null) ?: ""
        viewModel.dailyForecast().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 3)))
        viewModel.weatherAlerts().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 4)))
        viewModel.loadState().observe(this, FunctionObserver(7, WeatherUpdateHandler(this, 5)))
        loadBannerAd(false)
    }

    /**
     * When the stored flag is true, back shows the interstitial dialog and returns without calling
     * super, so leaving the screen is up to ChoiceCallback; otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (MmkvStore.getBoolean("QGSlkYVLfl", false)) {
            AdHelper.showAdDialog(
                supportFragmentManager,
                AdManager.showInsertAd(this, "ADS_Weather_Insert", false, null, true, false, false),
                ChoiceCallback(this, 0)
            )
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared after destroy so that no later check sees a destroyed ad.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onPause() {
        super.onPause()
        // Updates stop on every pause; they are requested again only through
        // checkLocationPermission.
        LocationHelper.stopUpdates()
    }

    /**
     * Trace: offline at first, needsNetworkCheck stays true and the content stays transparent. On
     * a later resume with a connection, the flag turns false, onViewReady shows the content and
     * alpha becomes 1 after 600 ms. The banner load is attempted on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (needsNetworkCheck && AdHelper.isNetworkConnected(this)) {
            needsNetworkCheck = false
            onViewReady()
        }
        if (!needsNetworkCheck) {
            lifecycleScope.launch {
                delay(600L)
                binding.scrollView.alpha = 1f
            }
        }
        loadBannerAd(false)
    }

    /**
     * ignoreSettingsPrompt set to true forces the prompt. Otherwise prompts alternate: on the
     * first call without permission the request is made and permissionRequested becomes true; the
     * next call only resets the flag; the call after that prompts again. The location icon stays
     * visible whenever a step is still missing.
     */
    fun checkLocationPermission(ignoreSettingsPrompt: Boolean) {
        if (!XXPermissions.isGranted(applicationContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            if (ignoreSettingsPrompt || !permissionRequested) {
                permissionRequested = true
                locationPermState = 1
                EventReporter.logEvent("ZB_Perm_location_show", null)
                XXPermissions.with(this)
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .request(ActivityCallback(this, 11))
                // The view model is told the location state while the permission request is
                // pending.
                viewModel.setLocationState(2)
            } else {
                permissionRequested = false
            }
            binding.ivLocation.visibility = 0
            return
        }

        if (!LocationHelper.isGpsEnabled(applicationContext)) {
            // Reaching this point with state 1 means the permission prompt has just been granted,
            // so that outcome is logged before the service prompt is handled.
            if (locationPermState == 1) {
                locationPermState = -1
                EventReporter.logEvent("ZB_Perm_location_open", null)
            }
            if (ignoreSettingsPrompt || !locationSettingsShown) {
                locationSettingsShown = true
                val context = applicationContext
                val listener = CallbackSwitchAdapter(this, 4)
                // Ask to turn the location service on through whichever provider is available
                (if (LocationHelper.isGmsAvailable(context)) GmsLocationProvider(context) else SystemLocationProvider(context))
                    .checkLocationSettings(listener)
                viewModel.setLocationState(4)
            } else {
                locationSettingsShown = false
            }
            binding.ivLocation.visibility = 0
            return
        }

        // With the permission granted and the service on, states 0 and 1 mean a prompt has just
        // succeeded. The weather is refreshed, the cached weather entries are removed, the alert
        // request time is zeroed and the state returns to -1. Any other state only hides the icon
        // and reports state 6.
        when (locationPermState) {
            0 -> {
                locationPermState = -1
                EventReporter.logEvent("ZB_Perm_gps_open", null)
                viewModel.refreshWeather()
                MmkvStore.remove("KEY_WEATHER_CACHE_TIME")
                MmkvStore.remove("KEY_WEATHER_CACHE")
                MmkvStore.remove("KEY_CURRENT_WEATHER")
                MmkvStore.remove("KEY_CURRENT_WEATHER_TIME")
                MmkvStore.put(0L, "WEATHER_ALERT_REQ_TIME")
                binding.ivLocation.visibility = 8
            }
            1 -> {
                locationPermState = -1
                EventReporter.logEvent("ZB_Perm_location_open", null)
                viewModel.refreshWeather()
                MmkvStore.remove("KEY_WEATHER_CACHE_TIME")
                MmkvStore.remove("KEY_WEATHER_CACHE")
                MmkvStore.remove("KEY_CURRENT_WEATHER")
                MmkvStore.remove("KEY_CURRENT_WEATHER_TIME")
                MmkvStore.put(0L, "WEATHER_ALERT_REQ_TIME")
                binding.ivLocation.visibility = 8
            }
            else -> {
                binding.ivLocation.visibility = 8
                viewModel.setLocationState(6)
            }
        }
        // Every call that passes both checks ends with a location request.
        LocationHelper.requestLocation(this, WeatherUpdateHandler(this, 14))
    }

    /**
     * The popup is full width. Its content is measured against the screen width before it is
     * shown, so that its height can be set to the measured height rather than left to wrap.
     */
    fun showInfoPopup(anchor: View, title: String, content: String) {
        val popupWindow = InfoPopupWindow(this)
        popupWindow.setSoftInputMode(1)
        val bind = LayoutWeatherDescBinding.inflate(LayoutInflater.from(this), null as ViewGroup?, false)
        popupWindow.contentView = bind.root
        popupWindow.width = -1
        popupWindow.height = -2
        bind.titleText.text = title
        bind.descriptionText.text = content
        popupWindow.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(AdLoader.getDisplayMetrics().widthPixels, 1073741824),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        val height = popupWindow.contentView.measuredHeight
        popupWindow.height = height
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.animationStyle = 0
        popupWindow.animationStyle = 2132018455
        val iArr = IntArray(2)
        anchor.getLocationOnScreen(iArr)
        // Open above the anchor when it sits in the lower half of the screen
        if (iArr[1] > AdLoader.getDisplayMetrics().heightPixels / 2) {
            // The two calls differ only in the position argument and the sign of
            // AdLoader.popupOffset.
            PopupMenuHelper.showAtAnchor(popupWindow, anchor, 1, 3, -AdLoader.popupOffset, 32)
        } else {
            PopupMenuHelper.showAtAnchor(popupWindow, anchor, 2, 3, AdLoader.popupOffset, 32)
        }
    }

    /**
     * Each of the five guards skips any new request and only keeps the container visible if an ad
     * is already held. Past them, AdManager.showNativeAd is asked for an ad, with isRetry passed
     * through. A null result keeps the earlier nativeAd, so the container stays visible when one
     * exists.
     */
    fun loadBannerAd(isRetry: Boolean) {
        if (!BaseApplication.isReady) {
            binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (paused) {
            binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (AppUtils.isAnyDialogShown()) {
            binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (!BaseApplication.isInForeground) {
            binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        if (AdManager.rewardShown) {
            binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            return
        }
        binding.adContainer.visibility = View.VISIBLE
        val showNativeAd = AdManager.showNativeAd(
            this,
            binding.adContainer,
            "ADS_Weather_Native",
            R.layout.layout_ad_native_2,
            isRetry,
            AdListenerBridge(this, 13),
            false
        )
        if (showNativeAd != null) {
            nativeAd = showNativeAd
        }
        binding.adContainer.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
    }

    companion object {
        const val NO_REQUEST = 0

        // Brings this screen back to the front after a short delay unless it is closing.
        @JvmStatic
        suspend fun relaunch(activity: WeatherActivity) {
            delay(300L)
            // A closing or destroyed instance is not brought back.
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    val intent = Intent(activity, WeatherActivity::class.java)
                    intent.addFlags(872415232)
                    // The start goes through the application context; any exception is printed and
                    // is not rethrown to the caller.
                    AppContext.getContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
