package app.choice

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.jeremyliao.liveeventbus.LiveEventBus
import event.LocationChangedEvent

/**
 * Follows the device location for the weather: once the location-settings check passes
 * (ActionDispatcher kind 19) the fused provider's hourly updates arrive in [locationCallback] on
 * the main thread; each one is kept as [lastLocation] and a [LocationChangedEvent] is posted, on
 * which the weather reloads.
 */
class LocationListener(context: Context) {

    val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /** The last location the provider reported, null before the first. */
    var lastLocation: Location? = null
        private set

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            lastLocation = location
            LiveEventBus.get<Any>(LocationChangedEvent::class.java.name).post(LocationChangedEvent())
        }
    }

    /** Stops the updates. */
    fun stop() {
        client.removeLocationUpdates(locationCallback)
    }
}
