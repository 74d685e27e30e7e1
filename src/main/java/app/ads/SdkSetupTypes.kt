package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.AdRequest

/** One placement's mediation settings: its load [strategy] ("0" = the default waterfall). */
class PlacementSettings(@JvmField val placementId: String, @JvmField var strategy: String = "0")

/** The adapter settings of one placement, as [AdapterFactory] keeps them per placement name. */
class AdBean(@JvmField val placementName: String) {
    @JvmField var items: List<AdItem> = emptyList()
}

/** The global settings given to the network adapters. */
class AdapterConfig {
    @JvmField val values = HashMap<String, Any?>()
}

/** The bid settings of the mediation (bid mode and floor). */
class BidManager {
    @JvmField var bidModeEnabled = false
    @JvmField var floorPrice = 0.0
}

/** The app id and key one network's SDK is set up with. */
class SdkConfig(@JvmField val appId: Any?, @JvmField val appKey: Any?)

/** The platform registry the SDK set up (see [AdHelper]). */
class AdPlatformHolder(@JvmField val helper: AdHelper = AdHelper)

/** What the running mediation has done: sessions started and shown. */
class AdRuntimeState {
    @JvmField var started = 0
    @JvmField var shown = 0
}

/**
 * Builds the adapter settings ([AdBean]) of every placement: from the cached config first
 * ([loadCachedAdapters]), else from the current remote config ([loadAdapters]).
 */
class AdapterFactory {
    @JvmField
    val adapterMap = HashMap<String, AdBean>()

    fun loadCachedAdapters(context: Context) {
        val config = RemoteConfigManager.config ?: return
        fill(config)
    }

    fun loadAdapters(context: Context, force: Boolean) {
        val config = RemoteConfigManager.config ?: return
        if (force || adapterMap.isEmpty()) fill(config)
    }

    /** The initializer form: the same as [loadAdapters]. */
    fun init(context: Context, force: Boolean) = loadAdapters(context, force)

    private fun fill(config: RemoteConfig) {
        synchronized(adapterMap) {
            for ((name, items) in config.placements()) {
                adapterMap[name] = AdBean(name).also { it.items = items }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = NetworkChecker.status(context) != 0
    }
}

/** The adapter factory under the name the delayed init gives it. */
typealias AdInitializer = AdapterFactory

/** The kind of network the device is on: 0 none, 1 Wi-Fi, 2 other. */
object NetworkChecker {
    fun status(context: Context): Int {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 1 else 2
        } catch (_: Throwable) {
            0
        }
    }

    @JvmStatic
    fun getStatus(): Int = AdSdkGlobals.getAppContext()?.let { status(it) } ?: 0

    @JvmStatic
    fun isConnected(): Boolean = getStatus() != 0
}

/** The wait before a deferred adapter init (the name is the one the init code calls). */
object SystemTime {
    private const val INIT_DELAY_MS = 2000L

    fun now(): Long = INIT_DELAY_MS
}

/** How the AdMob requests of a load are built. */
enum class AdLoadState {
    WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT;

    companion object {
        /** A banner request; [bannerType] and the bid price text don't change a stand-in request. */
        @JvmStatic
        fun adRequest(bannerType: Int, ecpmText: String): AdRequest = AdRequest.Builder().build()

        @JvmStatic
        fun buildRequest(arm: String?): AdRequest = AdRequest.Builder().build()
    }
}
