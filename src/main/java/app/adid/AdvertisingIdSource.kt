package app.adid

import android.content.Context

/** The platform advertising id as read by [AdvertisingIdSource.load]. */
class AdvertisingIdInfo(@JvmField val id: String?, @JvmField val limitTracking: Boolean)

/**
 * Reads the platform advertising id. Google Play services' ad-id client is not part of this build,
 * so no id is had ([info] keeps a null id) and AdIdProvider falls back to the device id.
 */
object AdvertisingIdSource {
    @JvmStatic
    @Volatile
    var info: AdvertisingIdInfo = AdvertisingIdInfo(null, true)
        private set

    @JvmStatic
    fun load(context: Context) {
        info = AdvertisingIdInfo(null, true)
    }
}
