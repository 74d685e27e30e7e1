package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import core.AppContext

/**
 * The answer to a location permission request ([invoke] gets true when it was granted). Kind 1
 * hands [callback] the device's last known location (null when refused or none is known).
 */
class PermissionResultCallback(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {

    override fun invoke(granted: Any?) {
        if (granted != true) {
            callback(null)
            return
        }
        callback(lastKnownLocation())
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = AppContext.application().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
