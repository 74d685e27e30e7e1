package web

import location.LocationError

/**
 * Told whether the device's location can be used (GPS or network) after a location settings
 * check, and why not when it can't.
 */
fun interface LocationStateCallback {
    fun invoke(usable: Boolean, error: LocationError)
}
