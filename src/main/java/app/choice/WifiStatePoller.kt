/*
 * Waits one second, then checks every second until AdHelper.isWifiEnabled is true, then logs an
 * event and relaunches the weather screen. It stops early if the activity is finishing or
 * destroyed.
 */
package app.choice

import app.analytics3.EventReporter
import app.util2.AdHelper
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import core.AppContext
import kotlinx.coroutines.delay

suspend fun pollWifiState(activity: WeatherActivity) {
    delay(1000)
    while (true) {
        if (activity.isFinishing || activity.isDestroyed) {
            activity.scope?.cancel(null) // Cancel the job if activity not running
            return
        }
        if (AdHelper.isWifiEnabled(AppContext.get())) break
        delay(1000)
    }
    EventReporter.logEvent("ZB_Wifi_Switch_Opened", null)
    WeatherActivity.relaunch(activity)
}
