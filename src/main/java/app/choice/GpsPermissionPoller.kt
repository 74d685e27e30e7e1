/*
 * Waits one second, then checks every second until LocationHelper.isLocationEnabled is true, then
 * logs an event and relaunches the weather screen. If the activity finishes first, it cancels the
 * activity's scope instead.
 */
package app.choice

import app.analytics3.EventReporter
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import kotlinx.coroutines.delay
import location.LocationHelper

suspend fun pollGpsPermission(activity: WeatherActivity) {
    delay(1000)
    while (true) {
        if (activity.isFinishing || activity.isDestroyed) {
            activity.scope?.cancel(null)
            return
        }
        if (LocationHelper.isLocationEnabled(activity)) break
        delay(1000)
    }
    EventReporter.logEvent("ZB_GPS_Permission_Opened", null)
    WeatherActivity.relaunch(activity)
}
