package location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.handler.TimeoutHandler
import app.ui.handlers.ActionFunction
import app.util2.MmkvStore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The weather screen's location: the platform's location providers, one fix per request. The last
 * fix and the forecast range that the server last answered for are kept for the next request.
 */
object LocationHelper {

    /** The last fix, null before the first. */
    @JvmStatic
    var lastLocation: Location? = null
        private set

    /** The forecast range (seconds) of the last answer, sent back with the next request. */
    @JvmStatic
    var rangeStart: Long? = null
        private set

    @JvmStatic
    var rangeEnd: Long? = null
        private set

    /**
     * The place to ask the weather for: the last fix, else the last place the weather screen
     * saved (KEY_LAST_LOC_LAT/LON; -1000 marks none), else (null, null) and the server picks.
     */
    @JvmStatic
    fun getLocation(): Pair<Double?, Double?> {
        lastLocation?.let { return it.latitude to it.longitude }
        val lat = MmkvStore.getDouble("KEY_LAST_LOC_LAT")
        val lon = MmkvStore.getDouble("KEY_LAST_LOC_LON")
        return if (lat < -999.0 || lon < -999.0) null to null else lat to lon
    }

    /** The forecast range to send back ([rangeStart], [rangeEnd]). */
    @JvmStatic
    fun getTimeRange(): Pair<Long?, Long?> = rangeStart to rangeEnd

    /**
     * Whether the current request has been answered (one slot): only the first fix or timeout
     * counts (ActionFunction kind 5 sets it when a fix arrives).
     */
    @JvmStatic
    val delivered = BooleanArray(1)

    /** The current request's deadline (message 1): when it passes unanswered, the updates stop. */
    @JvmStatic
    val handler: TimeoutHandler = TimeoutHandler {
        if (!delivered[0]) {
            delivered[0] = true
            stopUpdates()
        }
    }

    private var manager: LocationManager? = null
    private var listener: LocationListener? = null

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isLocationEnabled
    }

    /** Whether a provider that gives fixes (GPS or network) is on. */
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isGmsAvailable(context: Context): Boolean = try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    } catch (t: Throwable) {
        false
    }

    /**
     * Asks for one fix and hands it to [callback] (the last known fix first, when there is one).
     * The caller has checked the location permission.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestLocation(activity: Activity, callback: (Any?) -> Unit) {
        stopUpdates()
        handler.removeMessages(1)
        delivered[0] = false
        val lm = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter {
            runCatching { lm.isProviderEnabled(it) }.getOrDefault(false)
        }
        try {
            val known = providers.mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (known != null) {
                lastLocation = known
                callback(known)
            }
            val provider = providers.firstOrNull() ?: return
            val l = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    lastLocation = location
                    ActionFunction(this@LocationHelper, callback, callback, 5).invoke(location)
                }
            }
            manager = lm
            listener = l
            lm.requestLocationUpdates(provider, 0L, 0f, l, Looper.getMainLooper())
        } catch (e: SecurityException) {
            stopUpdates()
        }
    }

    @JvmStatic
    fun stopUpdates() {
        val l = listener
        if (l != null) manager?.removeUpdates(l)
        listener = null
        manager = null
    }

    @JvmStatic
    fun updateRange(start: Long?, end: Long?) {
        rangeStart = start
        rangeEnd = end
    }
}
