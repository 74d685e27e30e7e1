package permission

import com.hjq.permissions.OnPermissionCallback
import com.web.devbroodyy.max.browser.weather.WeatherActivity

/**
 * The runtime-permission answer of a screen ([kind] 11: the weather screen's location request).
 * A grant runs the screen's location check again, which now goes on to locate and refresh the
 * weather; a denial leaves the screen as the request left it (no location).
 */
class ActivityCallback(private val target: Any, private val kind: Int) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (kind == 11 && allGranted) (target as WeatherActivity).checkLocationPermission(false)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
