/*
 * Loads and shows an MBridge app-open splash ad through an MBSplashHandler. load rejects the
 * request when the provider for id 14 is missing or already lists this ad id as loaded. Otherwise
 * it starts LoadAppOpenCoroutine on the IO dispatcher with the bid token. show, removeFromCache
 * and destroy each take the ad id out of that loaded set. show then finds or creates a container
 * and hands it to the handler.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mbridge.msdk.out.MBSplashHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import listeners.AdListenerBridge
import java.util.HashMap
import kotlinx.coroutines.launch

class SplashAd(callbackProvider: AdListenerBridge) :
    AdAdapter2(callbackProvider) {

    /**
     * This class never sets it to a non-null value, and show dereferences it with !!, so it must
     * be assigned before show runs.
     */
    var splashHandler: MBSplashHandler? = null
    var container: ViewGroup? = null

    var adId: String? = null
    /**
     * Empty when no bid token was given; show then uses the plain isReady and show calls instead
     * of the bid-specific ones.
     */
    var bidId: String? = null

    override fun isEmpty() = false

    override fun load(adId: String?, extras: HashMap<*, *>) {
        this.adId = adId
        val isMb = extras["r7kr"] is String
        // The safe cast yields null when the provider is missing or is not a LoadedAdRegistry, and
        // either case fails the load.
        val adPlatform: AdPlatform? = AdHelper.instance.getProvider(14) as? LoadedAdRegistry
        if (adPlatform == null) {
            notifyLoadFailed(
                -10007,
                "load appopen exception, platformId= 14 error: adPlatform error adId: $adId"
            )
        } else {
            // An id already in the loaded set is rejected so the same ad is not loaded twice; a
            // null id counts as not cached.
            val hasCache = this.adId?.let {
                MBridgeProvider.get()?.loadedAdIds?.contains(it)
            } ?: false
            if (hasCache) {
                notifyLoadFailed(
                    -10007,
                    "load appopen exception, platformId= 14 error: ad has loaded adId: $adId"
                )
            } else {
                val bidTokenLD = extras["owh_tbiu"]
                val bidToken = bidTokenLD?.toString() ?: ""
                bidId = bidToken
                CoroutineScope(Dispatchers.IO).launch(block = LoadAppOpenCoroutine(this, adId, bidToken, null))
            }
        }
    }

    override fun onStart() { }

    override fun show(activity: Activity): Boolean {
        // The id leaves the loaded set before anything else, so it is freed even when show returns
        // false below.
        adId?.let {
            MBridgeProvider.get()?.loadedAdIds?.remove(it)
        }
        if (activity==null) return false
        var intent = activity.intent
        if (intent==null) intent = Intent()
        val containerId = intent.getStringExtra("X7O7W7Y8")
        // With no container name in the intent, a new FrameLayout is added to the activity's
        // content view. A failure while adding is only printed, and show carries on.
        if (TextUtils.isEmpty(containerId)) {
            container = FrameLayout(activity.applicationContext)
            runCatching {
                val vg = activity.findViewById<ViewGroup>(android.R.id.content)
                (container as FrameLayout).visibility = View.VISIBLE
                val lp= ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                vg?.addView(container, lp)
            }.onFailure {
                it.printStackTrace()
            }
        } else {
            // Otherwise the extra names an id resource; show returns false if the name resolves to
            // no id or to a view that is not a ViewGroup.
            val id = activity.resources.getIdentifier(containerId, "id", activity.packageName)
            if (id<=0) return false
            container = activity.findViewById<View>(id) as? ViewGroup
            if (container == null) return false
        }
        container!!.visibility = View.VISIBLE

        // An optional logo text from the intent goes to setLogoView, sized by two int extras that
        // each default to 100.
        val logoText = intent.getStringExtra("key1")
        if (!TextUtils.isEmpty(logoText)){
            val logTextView = TextView(activity)
            logTextView.text = logoText
            logTextView.setTextColor(-0xff0100)
            logTextView.visibility = View.VISIBLE
            val widthDip = intent.getIntExtra("key2", 100)
            val heightDip = intent.getIntExtra("key3", 100)
            splashHandler!!.setLogoView(logTextView, widthDip, heightDip)
        }
        // show returns true even when the handler is not ready and nothing is shown.
        if (TextUtils.isEmpty(bidId)) {
            if (splashHandler!!.isReady ) {
                splashHandler!!.show(container)
            }
        } else {
            if (splashHandler!!.isReady(bidId!!)) {
                splashHandler!!.show(container, bidId!!)
            }
        }
        return true
    }

    override fun removeFromCache() {
        adId?.let {
            MBridgeProvider.get()?.loadedAdIds?.remove(it)
        }
    }

    override fun destroy() {
        adId?.let {
            MBridgeProvider.get()?.loadedAdIds?.remove(it)
        }
        splashHandler?.onDestroy()
        splashHandler = null
    }
}
