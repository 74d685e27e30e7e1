/*
 * Holds one banner AdView for an ad unit. loadWithConfig reads options from the request map, asks
 * the load gate, resolves an app context and hands off to loadBanner on the main dispatcher, which
 * creates and stores the view. attachTo later moves that view into a host container, and destroy
 * releases it on the main thread. The attached and refreshPending flags are shared with
 * loadBanner, which clears attached before each load, and with attachTo, which calls refresh when
 * one was requested before the view was placed.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.config.AdConfig
import app.ads.PaidEventBuffer as AdRevenueTracker
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdHolder(
    config: AdConfig,
) : AdAdapter2(config) {

    /**
     * Set true by attachTo even when no view exists yet; cleared by destroy and by loadBanner.
     */
    var attached = false
    var refreshPending = false
    var bannerType = 0
    var adView: AdView? = null

    var adUnitIdValue = ""
    /**
     * Stays -1.0 until a numeric ecpm text is read; for example "150" becomes 1.5.
     */
    var ecpmRatio = -1.0
    var ecpmText = ""
    var minEcpm = -1.0
    var payload = ""
    var placement = ""

    val requestQueue = AdRevenueTracker(12)
    val validator = LoadGate(adConfig, AdKind.TYPE_BANNER, 1)

    override fun attachTo(activity: Activity, container: ViewGroup): Boolean {
        attached = true
        // With no loaded view, returns false and leaves the container as it was, but attached is
        // already true.
        val view = adView ?: return false
        // A view can have only one parent, and addView throws if it still has one.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.visibility = android.view.View.VISIBLE
        container.removeAllViews()
        container.addView(view)
        if (refreshPending) {
            refresh()
        }
        return true
    }

    override fun destroy() {
        // The view is released later on the main thread while the flags clear at once, so isEmpty
        // can still report false for a short time.
        GlobalScope.launch(Dispatchers.Main) {
            adView?.destroy()
            adView = null
        }
        attached = false
        refreshPending = false
    }

    override fun isEmpty(): Boolean {
        return adView == null
    }

    override fun onDetach() {
    }

    override fun loadWithConfig(adUnitId: String, isHttpConfig: Boolean, hashMap: HashMap<String, Any>) {
        // Falls back to adUnitId when the key is absent, and is set even when the gate then
        // declines.
        payload = hashMap["r7kr"]?.toString() ?: adUnitId
        // When the gate declines, nothing else is read or loaded.
        if (!validator.shouldLoad(adUnitId, this)) {
            return
        }
        try {
            ecpmText = hashMap["HTN_Arm5"]?.toString() ?: ""
            if (ecpmText.isNotEmpty()) {
                ecpmRatio = ecpmText.toDouble() / 100
            }
            val parsedBannerType = hashMap["type_banner"]
            if (parsedBannerType != null) {
                bannerType = (parsedBannerType as Number).toInt()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

        // A missing or non-String value gives "".
        placement = hashMap["l467"] as? String ?: ""

        val configRef = Ref.ObjectRef<Any?>()

        if (bannerType != 0) {
            AdSdkGlobals.appInstance
        }
        configRef.element = AdSdkGlobals.getAppContext()
        if (configRef.element == null) {
            configRef.element = AdSdkGlobals.getAppContext()
        }
        val context = configRef.element as Context?
        if (context == null) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }

        // configRef goes along because loadBanner reads the context from it again.
        GlobalScope.launch(Dispatchers.Main) { loadBanner(adUnitId, this@BannerAdHolder, context, configRef) }
    }

}
