package app.dialog

import android.webkit.GeolocationPermissions
import com.hjq.permissions.OnPermissionCallback

/**
 * Answers the page's location request for [origin] once the app's own location permission was
 * asked: granted when the user allowed it, refused otherwise (not remembered either way).
 */
class GeoPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String?,
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        callback?.invoke(origin, true, false)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        callback?.invoke(origin, false, false)
    }
}
