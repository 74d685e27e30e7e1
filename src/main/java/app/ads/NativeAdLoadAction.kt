/*
 * Builds an MBridge native handler for the ad unit. It uses the bidding handler when the params
 * carry a non-blank "owh_tbiu" token and the plain one otherwise. The handler is stored in the
 * holder's tracker with a listener bound to the holder, then the load task runs on the main
 * thread.
 */
package app.ads

import app.callbacks.WebHomeCallback
import app.ads.NativeHandlerPair as ClickTracker
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadNativeAd(adParams: HashMap<String, Any>, adUnitId: String, adHolder: NativeAdHolder) {
    val context = AdSdkGlobals.getAppContext()
    val bidToken = adParams["owh_tbiu"]?.toString() ?: ""
    val isBidding = bidToken.isNotBlank()

    // A non-blank token selects the bidding handler
    if (isBidding) {
        val props = MBBidNativeHandler.getNativeProperties("", adUnitId)
        val bidHandler = MBBidNativeHandler(props, context)
        // The tracker keeps one handler and nulls the other, so later code can tell the mode by
        // which one is set.
        adHolder.tracker = ClickTracker().apply {
            nativeHandler = null
            this.bidHandler = bidHandler
        }
        bidHandler.setAdListener(WebHomeCallback(adHolder))
    } else {
        val props = MBNativeHandler.getNativeProperties("", adUnitId)
        val handler = MBNativeHandler(props, context)
        adHolder.tracker = ClickTracker().apply {
            nativeHandler = handler
            bidHandler = null
        }
        handler.setAdListener(WebHomeCallback(adHolder))
    }

    withContext(Dispatchers.Main) {
        nativeLoadTask(isBidding, adHolder, bidToken)
    }
}
