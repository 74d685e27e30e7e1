package location

import android.content.Context

/**
 * Checks whether the device's location service is on, through the system's LocationManager:
 * [checkLocationSettings] answers (on, null) at once.
 */
open class SystemLocationProvider(protected val context: Context) {
    open fun checkLocationSettings(listener: (Any?, Any?) -> Unit) {
        listener(LocationHelper.isLocationEnabled(context), null)
    }
}
