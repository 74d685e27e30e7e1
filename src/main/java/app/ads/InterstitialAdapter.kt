/*
 * Loads and shows an MBridge interstitial, using the bidding handler when the load parameters
 * carry a non-blank bid token and the plain handler otherwise. loadAd records the ad id and
 * rejects the load when the provider is missing or the id is already in MBridge's loaded ids. It
 * then builds one handler into an InterstitialHolder and starts the load on the main thread.
 * showAd, onClose and onDestroy each remove the id from the loaded set, and showAd uses whichever
 * handler the holder has.
 */
package app.ads

import android.app.Activity
import app.handler.ActivityCallback
import app.handler.AdCallbackHandler
import app.holder.InterstitialHolder
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdapter(callback: ActivityCallback) : BaseAdapter(callback) {
    var adId: String? = null
    var adHolder: InterstitialHolder? = null

    override fun isVideo() = false

    override fun loadAd(adId: String, adParams: HashMap<String, Any>) {
        this.adId = adId
        val hasStringExtra = adParams?.get("r7kr") is String
        val provider = AdHelper.getProvider(14) as? LoadedAdRegistry
            ?: return reportError(-10007, "load Interstitial exception, platformId= 14 error: adPlatform error adId: $adId")
        // An id already in the loaded set is reported as -10007 instead of getting a second
        // handler.
        if (this.adId?.let { MBridgeProvider.get()?.loadedIds?.contains(it) == true } == true) {
            return reportError(-10007, "load Interstitial exception, platformId= 14 error: ad has loaded adId: $adId")
        }
        val context = AdSdkGlobals.getAppContext()
        val bidToken = adParams?.get("owh_tbiu")?.toString() ?: ""
        val isBidding = bidToken.isNotBlank()
        if (isBidding) {
            val bidHandler = MBBidNewInterstitialHandler(context, "", adId)
            bidHandler.setInterstitialVideoListener(AdCallbackHandler(this, 15))
            if (AdSdkGlobals.isAdSdkReady) {
                // The mute mode follows isAdSdkReady: 1 when it is ready and 2 otherwise. The
                // plain branch does the same.
                bidHandler.playVideoMute(1)
            } else {
                bidHandler.playVideoMute(2)
            }
            // Exactly one handler is set in the holder, so the fallback chain in showAd picks the
            // one that exists.
            adHolder = InterstitialHolder().apply { this.interstitialHandler = null; this.bidHandler = bidHandler }
        } else {
            val interstitialHandler = MBNewInterstitialHandler(context, "", adId)
            interstitialHandler.setInterstitialVideoListener(AdCallbackHandler(this, 15))
            if (AdSdkGlobals.isAdSdkReady) {
                interstitialHandler.playVideoMute(1)
            } else {
                interstitialHandler.playVideoMute(2)
            }
            adHolder = InterstitialHolder().apply { this.interstitialHandler = interstitialHandler; this.bidHandler = null }
        }
        CoroutineScope(Dispatchers.Main).launch {
            IconRepository(isBidding, this@InterstitialAdapter, bidToken)
        }
    }

    override fun showAd(activity: Activity): Boolean {
        // The id is freed before showing, so a later loadAd with the same id is not rejected.
        adId?.let { MBridgeProvider.get()?.loadedIds?.remove(it) }
        val holder = adHolder ?: return false
        (holder.interstitialHandler as? MBNewInterstitialHandler)?.show() ?: (holder.bidHandler as? MBBidNewInterstitialHandler)?.showFromBid()
        return true
    }

    override fun onPause() {}

    override fun onClose() {
        adId?.let { MBridgeProvider.get()?.loadedIds?.remove(it) }
    }

    override fun onDestroy() {
        adId?.let { MBridgeProvider.get()?.loadedIds?.remove(it) }
        if (adHolder != null) adHolder = null
        val currentActivity: Activity? = try {
            if (ActivityTracker.activityStack.isNotEmpty()) ActivityTracker.activityStack.lastElement() else null
        } catch (_: Throwable) { null }
        // Closes a leftover MBridge activity still on top of the stack
        if (currentActivity != null && currentActivity.javaClass.name.contains("com.mbridge.msdk") && !currentActivity.isFinishing) {
            currentActivity.finish()
            notifyClosed(0)
        }
    }
}
