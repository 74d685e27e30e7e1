package app.ads

import android.app.Application
import android.content.Context
import app.adapter.AdapterConfig
import app.config.BidManager
import app.config.SdkConfig
import app.consent.ConsentManager
import app.model.AdBean
import app.model.AdItem
import app.model.AdLoadMode
import app.model.AdLoadState
import app.platform.AdPlatformHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdSdkGlobals {

    var adapterConfig: AdapterConfig? = null
    var initRetryCount = 0
    var isConfigured = false
    var appInstance: Application? = null
    var appId = ""
    var appKey = ""
    var channel = ""
    var isAdSdkReady = false
    var userId = ""
    var deviceId = ""
    var platformHolder: AdPlatformHolder? = null
    var currentAdItem: AdItem? = null
    var lastLoadTime = 0L
    var bidManager: BidManager? = null
    var runtimeState: AdRuntimeState? = null
    var sdkConfig: SdkConfig? = null
    var countryCode = ""
    var consentManager: ConsentManager? = null
    var adapterFactory: AdapterFactory? = null
    var isSplashEnabled = false
    var installId = ""
    var adList: List<*>? = null
    val adCacheMap = HashMap<String, Any>()
    var sessionId = ""
    /** Set up by AdManager.initAds: the mediation server, tags and the full-screen style. */
    var serverUrl = ""
    /** The same flag as [isConfigured], under the name AdManager.initAds sets it by. */
    var configured: Boolean
        get() = isConfigured
        @JvmName("setConfiguredFlag")
        set(value) {
            isConfigured = value
        }
    var adTag = ""
    var localTtName = ""
    var localTrapName = ""
    var callback: Any? = null
    var systemBarMode: app.adcore.SystemBarMode? = null
    var immersive = false
    val noTimeout = -1L
    val noTimeoutOther = -1L
    val placementBlockMap = LinkedHashMap<String, Set<Int>>()
    var loadMode = AdLoadMode.WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT
    val loadState = AdLoadState.WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT
    var priority = 1
    /** Set when a session reports a click: when and which item. */
    var lastClickTime = 0L
    var lastClickedAd: AdItem? = null
    /** The reporter of the mediation events; events are sent only while one is set. */
    var eventTracker: Any? = null
    /** The app id of the networks that take it from the placement manager (Pangle). */
    var placementManager: Lazy<String>? = null
    /** The config store, as the facade's lazy lookups read it. */
    var holder: Lazy<Any?>? = lazy { AdConfigStore.instance }
    /** The per-placement configs of the mediation (load strategy of each placement). */
    val placementConfigs = HashMap<String, PlacementSettings>()

    val application: Application?
        get() = appInstance

    val channelName: String
        get() = channel

    fun getPlacementConfig(placementId: String): PlacementSettings? = placementConfigs[placementId]

    /**
     * Initialization is judged only by the factory being present, not by isConfigured or
     * isAdSdkReady.
     */
    fun isInitialized() = adapterFactory != null

    /**
     * Both values are fixed at -1, so this returns false as written.
     */
    fun isTimeoutSet() = noTimeout > 0 || noTimeoutOther > 0

    fun getAdBean(placementName: String): AdBean? {
        val factory = adapterFactory ?: return null
        val context = getAppContext() ?: return null

        // The cached adapters are tried first, and a fresh load runs only when the cache yields
        // nothing.
        if (factory.adapterMap.isEmpty()) {
            factory.loadCachedAdapters(context)
        }
        if (factory.adapterMap.isEmpty()) {
            factory.loadAdapters(context, false)
        }

        if (factory.adapterMap.isNotEmpty()) {
            // With a network, adapters are reloaded again: in the background when splash is
            // enabled and the status is nonzero, otherwise inline. The lookup below reads the
            // current map, so a background reload may not be reflected yet.
            if (AdapterFactory.isNetworkAvailable(context)) {
                if (isSplashEnabled && NetworkChecker.getStatus() != 0) {
                        GlobalScope.launch(Dispatchers.IO) {
                            delayedInit(factory, context)
                        }
                } else {
                        factory.loadAdapters(context, false)
                }
            }
            // Gives null when placementName has no entry.
            return factory.adapterMap[placementName]
        }
        return null
    }

    @JvmStatic
    fun isSceneBlocked(scene: String, placementId: Int): Boolean {
        // An empty scene always gives false, and a scene with no entry also gives false.
        if (scene.isEmpty()) return false
        val blockedIds = placementBlockMap[scene]
        // -1 in the set matches every placement; otherwise only the given id matches.
        return (blockedIds?.contains(-1) == true) || (blockedIds?.contains(placementId) == true)
    }

    @JvmStatic
    fun getAppContext(): Context? {
        // An application that was set is returned as is, and reflection is skipped.
        appInstance?.let { return it }
        // Falls back to hidden framework accessors when no application was set
        var application: Application? = null
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            application = activityThread.getMethod("currentApplication").invoke(null) as? Application
        } catch (_: Exception) {}

        if (application == null) {
            try {
                val appGlobals = Class.forName("android.app.AppGlobals")
                application = appGlobals.getMethod("getInitialApplication").invoke(null) as? Application
            } catch (_: Exception) {}
        }
        // Null is stored too, so the reflective lookup repeats on every call until it succeeds.
        appInstance = application
        // Returns the application context, not the Application itself.
        return application?.applicationContext
    }
}
