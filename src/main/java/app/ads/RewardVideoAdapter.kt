/*
 * Loads and shows an MBridge rewarded video for platform 14. When the load parameters carry a
 * non-blank "owh_tbiu" token it uses a bid handler, otherwise a plain reward handler. load checks
 * that platform 14 is an MBridgePlatform and that adId is not already in the provider's
 * loadedAdIds. It then builds the handler, stores it in handlerHolder and runs BidLoadTask on the
 * main dispatcher. show and release both remove adId from loadedAdIds; release also clears the
 * holder, after which show returns false.
 */
package app.ads

import android.app.Activity
import app.callback.ActivityCallback
import app.holder.RewardHolder
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class RewardVideoAdapter(callback: ActivityCallback) : AdAdapter2(callback) {
    var adId: String? = null
    var handlerHolder: RewardHolder? = null

    override fun show(activity: Activity): Boolean {
        val id = adId
        if (id != null) {
            // Removing the id on show lets the same id be loaded again, since load rejects ids
            // still in the set.
            MBridgeProvider.get()?.loadedAdIds?.remove(id)
        }
        // With no handler, before load or after release, nothing is shown.
        val h = handlerHolder ?: return false
        val simple = h.rewardHandler as MBRewardVideoHandler?
        val coin = h.bidHandler as MBBidRewardVideoHandler?
        // The plain handler decides readiness whenever it exists
        val ready = if (simple != null) simple.isReady else coin?.isBidReady ?: false
        // load sets only one of the two handlers, so only one of these calls acts.
        if (ready) {
            simple?.show()
            coin?.showFromBid()
            return true
        }
        return false
    }

    override fun release() {
        val id = adId
        if (id != null) {
            MBridgeProvider.get()?.loadedAdIds?.remove(id)
        }
        // Listeners are detached before the holder is dropped, so the handlers no longer hold this
        // adapter.
        handlerHolder?.let {
            (it.rewardHandler as MBRewardVideoHandler?)?.setRewardVideoListener(null)
            (it.bidHandler as MBBidRewardVideoHandler?)?.setRewardVideoListener(null)
        }
        handlerHolder = null
    }

    override fun isCacheEnabled(): Boolean = false
    override fun onDismiss() {}

    override fun load(adId: String?, map: HashMap<*, *>) {
        this.adId = adId
        val hasPlacement = map["r7kr"] is String
        if (AdHelper.instance.getPlatform(14) !is MBridgePlatform) {
            notifyLoadFailed(-10007, "load video exception, platformId= 14 error: adPlatform error adId: $adId")
            return
        }
        // An id already in loadedAdIds fails with -10007 instead of being loaded a second time.
        if (adId != null && MBridgeProvider.get()?.loadedAdIds?.contains(adId) == true) {
            notifyLoadFailed(-10007, "load video exception, platformId= 14 error: ad has loaded adId: $adId")
            return
        }
        val ctx = AdSdkGlobals.getAppContext()
        val bidToken = map["owh_tbiu"]?.toString() ?: ""
        val isBid = bidToken.isNotBlank()
        val muteFlag = if (AdSdkGlobals.isAdSdkReady) 1 else 2
        if (isBid) {
            val bidHandler = MBBidRewardVideoHandler(ctx, "", adId)
            bidHandler.playVideoMute(muteFlag)
            bidHandler.setRewardVideoListener(MBRewardListener(this, 14))
            bidHandler.setRewardPlus(true)
            handlerHolder = RewardHolder().apply {
                rewardHandler = null
                this.bidHandler = bidHandler
            }
        } else {
            val rewardHandler = MBRewardVideoHandler(ctx, "", adId)
            rewardHandler.playVideoMute(muteFlag)
            rewardHandler.setRewardVideoListener(MBRewardListener(this, 14))
            rewardHandler.setRewardPlus(true)
            handlerHolder = RewardHolder().apply {
                this.rewardHandler = rewardHandler
                bidHandler = null
            }
        }
        // BidLoadTask is launched only after handlerHolder is set, and it receives both isBid and
        // the token.
        CoroutineScope(Dispatchers.Main).launch(block = BidLoadTask(isBid, this, bidToken, null))
    }
}
