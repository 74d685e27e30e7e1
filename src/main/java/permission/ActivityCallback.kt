package permission

import com.hjq.permissions.OnPermissionCallback
import com.web.devbroodyy.max.browser.weather.WeatherActivity

/**
 * The answer to the weather screen's location permission request ([kind] 11): once granted the
 * screen's location check runs again and goes on to the GPS check and the fix; when denied the
 * weather is loaded for the last known place.
 */
class ActivityCallback(private val activity: WeatherActivity, private val kind: Int) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.checkLocationPermission(false)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.locationPermState = -1
        activity.viewModel.refreshWeather()
    }
}
