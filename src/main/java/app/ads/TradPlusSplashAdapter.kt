/*
 * Wraps a TradPlus TPSplash splash ad for the AdAdapter2 base class, loading it from either a
 * payload string or a placement config and showing it inside an activity. loadAd picks the path,
 * and both load methods record the placement and scenario fields and consult loadGate. Each builds
 * one TPSplash with its listeners, then reuses it on later loads. Whenever the ad is found not
 * ready, they call clearLoadingState. show attaches the ad to a full-screen container it creates
 * or to a view named by an intent extra. destroyAd drops the ad and its views, so the next load
 * builds a fresh TPSplash.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.bridge.AdListenerBridge
import app.tracking.EventBus
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.splash.TPSplash

class TradPlusSplashAdapter(listener: AdListenerBridge) : AdAdapter2(listener) {

    val eventTracker = AdReporter()
    val loadGate = LoadGate(
        adSource,
        AdKind.TYPE_OPEN,
        2,
    )

    var splashAd: TPSplash? = null

    var rootContainer: ViewGroup? = null
    var adContainer: ViewGroup? = null

    var placementId: String = ""
    var bidPrice = 0.0
    var scenario: String = ""
    var scenarioId: String = ""

//================================================================

    override fun loadAd(placementId: String, map: HashMap<String, Any>) {
        // Any non-empty value under "owh_tbiu" selects payload loading and skips the config lookup
        // entirely.
        val payload = map["owh_tbiu"]?.toString().orEmpty()
        if (payload.isNotEmpty()) {
            loadWithPayload(placementId, payload, map)
            return
        }

        // Without an app context nothing loads and no failure is reported.
        AdSdkGlobals.getAppContext()?.let {
            if (CacheEntry.hasConfig(placementId)) {
                val plcConfig = CacheEntry.readConfig(it, placementId)
                loadWithConfig(placementId, plcConfig, map)
            } else {
                loadWithConfig(placementId, null, map)
            }
        }
    }

    private fun loadWithConfig(placementId: String, defaultConfig: String?, customParams: HashMap<String, Any>) {
        EventBus.track(placementId)

        this.placementId = placementId
        // These fields are overwritten on every call, even when loadGate then declines the load.
        this.scenario = customParams["l467"] as? String ?: ""
        this.scenarioId = customParams["r7kr"] as? String ?: ""

        if (!loadGate.shouldLoad(placementId, this)) {
            return
        }

        val context = AdSdkGlobals.getAppContext()
        if (context != null) {
            var ad = splashAd
            // Params, default config and listeners are applied only when the TPSplash is first
            // created, so later loads reuse it and ignore changed customParams.
            if (ad == null) {
                ad = TPSplash(context, placementId).also {
                    TradPlusAdRegistry.register(it)
                }
                splashAd = ad

                val customBidPrice = customParams["CN8fOI1n"] as? String
                // For example, "1.25" parses to 1.25, so a copy of the map gains "customBidPrice";
                // "abc" or "0" yields 0.0 and the caller's map is passed unchanged.
                val bidPriceValue = (customBidPrice?.toDoubleOrNull() ?: 0.0)
                val mergedParams = if (bidPriceValue > 0) {
                    // The !! holds because a positive value can only come from a non-null parsed
                    // string.
                    HashMap(customParams).apply { put("customBidPrice", customBidPrice!!) }
                } else customParams
                ad.setCustomParams(mergedParams)

                if (!defaultConfig.isNullOrBlank()) {
                    ad.setDefaultConfig(defaultConfig)
                }
                if (!ad.isReady) clearLoadingState()
                ad.setAutoLoadCallback(true)
                ad.setAdListener(SplashAdListener(this, placementId, 0))
                ad.setAllAdLoadListener(AllLoadListener(placementId, this, scenarioId, 0))
            } else if (!ad.isReady) {
                clearLoadingState()
            }
            // splashAd is non-null by this point, so the failure below is reported only when the
            // app context is null.
            splashAd?.let {
                it.loadAd(null)
                return
            }
        }
        reportLoadFailure(-10008, "ERROR_LOAD_NULL")
    }

    private fun loadWithPayload(placementId: String, payload: String, customParams: HashMap<String, Any>) {
        EventBus.track(placementId)

        this.placementId = placementId
        this.scenario = customParams["l467"] as? String ?: ""
        this.scenarioId = customParams["r7kr"] as? String ?: ""

        if (!loadGate.shouldLoad(placementId, this)) {
            return
        }

        val context = AdSdkGlobals.getAppContext()
        if (context != null) {
            var ad = splashAd
            if (ad == null) {
                // Unlike the config path, the ad is not registered with TradPlusAdRegistry, and
                // its listener is built with 1 instead of 0.
                ad = TPSplash(context, placementId)
                splashAd = ad
                if (!ad.isReady) clearLoadingState()
                ad.setAutoLoadCallback(true)
                ad.setAdListener(SplashAdListener(this, placementId, 1))
                ad.setAllAdLoadListener(PayloadAdLoadListener())
            } else if (!ad.isReady) {
                clearLoadingState()
            }
            splashAd?.let {
                it.loadPayload(null, payload)
                return
            }
        }
        reportLoadFailure(-10008, "ERROR_LOAD_NULL")
    }

    /**
     * Returns true when there is no ad or it is not ready, and in the latter case also clears this
     * placement's loading state.
     */
    override fun isNotReady(): Boolean {
        val ad = splashAd
        if (ad != null && !ad.isReady) {
            clearLoadingState()
        }
        return ad == null || !ad.isReady
    }

    override fun show(activity: Activity): Boolean {
        // The context refresh happens before the readiness check, so it runs even when show
        // returns false.
        GlobalTradPlus.getInstance().refreshContext(activity)

        val ad = splashAd
        if (ad == null || !ad.isReady) {
            return false
        }

        val intent = activity.intent ?: Intent()
        val placementCid = intent.getStringExtra("X7O7W7Y8")
        // A missing or empty extra means the adapter supplies its own container; otherwise the
        // extra names a view id resource in the activity.
        if (TextUtils.isEmpty(placementCid)) {
            try {
                // The container is rebuilt when it belongs to a different activity, so a view
                // created for an earlier activity is never attached here.
                if (adContainer == null || adContainer?.context !== activity) {
                    adContainer = FrameLayout(activity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                adContainer?.removeAllViews()

                rootContainer = activity.findViewById(android.R.id.content)
                // Detaching first lets a repeat show on the same activity re-add the container.
                rootContainer?.removeView(adContainer)
                rootContainer?.addView(adContainer)
                ad.showAd(adContainer)
            } catch (ex: Exception) {
                ex.printStackTrace()
                ad.showAd()
            }
        } else {
            // getIdentifier returns 0 when no id matches, which the check below treats as failure;
            // this local shadows the placementId field.
            val placementId = activity.resources.getIdentifier(
                placementCid,
                "id", activity.packageName
            )
            if (placementId > 0) {
                // A missing view or one that isn't a ViewGroup makes show return false without
                // displaying the ad.
                adContainer = activity.findViewById<View>(placementId) as? ViewGroup ?: return false
                adContainer?.visibility = View.VISIBLE
                ad.showAd(adContainer)
            } else {
                return false
            }
        }

        return true
    }

//================================================================

    override fun clearCache() {
        // Uses the placementId stored by the last load, which is empty before any load.
        TradPlusSdk.clearCache(placementId)
    }

    override fun evict() {
        clearLoadingState()
    }

    override fun destroyAd() {
        splashAd?.setAdListener(null)
        splashAd?.onDestroy()
        // Clearing splashAd makes the next load create and configure a new TPSplash.
        splashAd = null
        rootContainer = null
        adContainer = null
    }

//================================================================

    // Removes this placement from the tracker registered under id 22
    fun clearLoadingState() {
        // When no service is registered or it is some other type, nothing is removed.
        val service = ServiceLocator.instance.find(22)
        if (service is LoadingTracker) {
            service.loadingIds.remove(placementId)
        }
    }

    /**
     * Stores and reports the price taken from info; a null info or a thrown error returns 0.0 and
     * leaves bidPrice unchanged.
     */
    fun extractBidPrice(info: TPAdInfo?): Double {
        try {
            if (info != null) {
                val price = CacheEntry.getPrice(info)
                bidPrice = price
                reportBidPrice(price)
                return price
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return 0.0
    }
}
