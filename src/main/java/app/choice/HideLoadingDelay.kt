/*
 * Waits half a second, then runs checkLocationPermission(false), unless the activity is finishing
 * or destroyed.
 */
package app.choice

import com.web.devbroodyy.max.browser.weather.WeatherActivity
import kotlinx.coroutines.delay

suspend fun hideLoadingDelay(activity: WeatherActivity) {
    delay(500)

    if (!(activity.isFinishing || activity.isDestroyed)) {
        activity.checkLocationPermission(false)
    }
}
