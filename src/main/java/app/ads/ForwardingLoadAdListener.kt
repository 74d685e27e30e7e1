/*
 * Wraps a TradPlus LoadAdListener and forwards each overridden callback to the delegate through
 * CallbackDispatcher.dispatch, passing the callback's name and its arguments in order.
 * onBiddingEnd is the exception: for waterfall beans with id "2" or "1" it builds a TPAdInfo
 * itself and calls the owner's per-layer listener, read by reflection from the owner's field j. A
 * failure on that path falls back to plain forwarding, so the delegate still hears a bidding end
 * that was not delivered the other way.
 */
package app.ads

import com.tradplus.ads.base.adapter.TPBaseAdapter
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.common.NetworkSourceManager
import com.tradplus.ads.base.network.response.ConfigResponse
import com.tradplus.ads.core.cache.AdCache
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.core.track.LoadLifecycleCallback
import com.tradplus.ads.open.LoadAdEveryLayerListener

/**
 * owner is used only through reflection in onBiddingEnd and must declare a field j holding a
 * LoadAdEveryLayerListener; unitId goes into each TPAdInfo built there; delegate receives all
 * other callbacks.
 */
class ForwardingLoadAdListener(
    val owner: Any,
    val unitId: String,
    val delegate: LoadAdListener,
) : LoadAdListener() {

    /**
     * Each forwarder passes its own callback name as a string, then its arguments unchanged;
     * overloads pass the same name and differ only in the arguments that follow.
     */
    override fun onAdClicked(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdClicked", adapter)
    }

    override fun onPlayAgainReward(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onPlayAgainReward", adapter)
    }

    override fun onReward(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onReward", adapter)
    }

    /**
     * Same name as the one-argument onAdClicked; only the extra argument tells the two apart in
     * the dispatch.
     */
    override fun onAdClicked(adapter: TPBaseAdapter, extra: String?) {
        CallbackDispatcher.dispatch(delegate, "onAdClicked", adapter, extra)
    }

    override fun onPlayAgainReward(adapter: TPBaseAdapter, rewardInfo: MutableMap<String, Any>?) {
        CallbackDispatcher.dispatch(delegate, "onPlayAgainReward", adapter, rewardInfo)
    }

    override fun onReward(adapter: TPBaseAdapter, rewardInfo: MutableMap<String, Any>?) {
        CallbackDispatcher.dispatch(delegate, "onReward", adapter, rewardInfo)
    }

    /**
     * Reward name and amount go as two separate arguments rather than as a map.
     */
    override fun onPlayAgainReward(adapter: TPBaseAdapter, rewardName: String?, rewardAmount: Int) {
        CallbackDispatcher.dispatch(delegate, "onPlayAgainReward", adapter, rewardName, rewardAmount)
    }

    override fun onReward(adapter: TPBaseAdapter, rewardName: String?, rewardAmount: Int) {
        CallbackDispatcher.dispatch(delegate, "onReward", adapter, rewardName, rewardAmount)
    }

    override fun onAdAgainShow(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdAgainShow", adapter)
    }

    override fun onAdAgainVideoClicked(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdAgainVideoClicked", adapter)
    }

    override fun onAdAgainVideoEnd(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdAgainVideoEnd", adapter)
    }

    override fun onAdAgainVideoStart(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdAgainVideoStart", adapter)
    }

    /**
     * No adapter here: only the two flags are forwarded.
     */
    override fun onAdAllLoaded(success: Boolean, cached: Boolean) {
        CallbackDispatcher.dispatch(delegate, "onAdAllLoaded", success, cached)
    }

    override fun onAdClosed(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdClosed", adapter)
    }

    /**
     * errorMessage may be null and is forwarded as it is.
     */
    override fun onAdLoadFailed(errorMessage: String?) {
        CallbackDispatcher.dispatch(delegate, "onAdLoadFailed", errorMessage)
    }

    override fun onAdLoaded(adCache: AdCache) {
        CallbackDispatcher.dispatch(delegate, "onAdLoaded", adCache)
    }

    override fun onAdPause(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdPause", adapter)
    }

    override fun onAdProgress(adapter: TPBaseAdapter, percent: Float, playTime: Double) {
        CallbackDispatcher.dispatch(delegate, "onAdProgress", adapter, percent, playTime)
    }

    override fun onAdResume(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdResume", adapter)
    }

    override fun onAdShow(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdShow", adapter)
    }

    override fun onAdSkiped(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdSkiped", adapter)
    }

    /**
     * Forwarded with the name alone and no arguments.
     */
    override fun onAdStartLoad() {
        CallbackDispatcher.dispatch(delegate, "onAdStartLoad")
    }

    override fun onAdTapped(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdTapped", adapter)
    }

    override fun onAdVideoEnd(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdVideoEnd", adapter)
    }

    /**
     * Argument order follows the override: error code, adapter, then message.
     */
    override fun onAdVideoError(errorCode: String?, adapter: TPBaseAdapter, errorMessage: String?) {
        CallbackDispatcher.dispatch(delegate, "onAdVideoError", errorCode, adapter, errorMessage)
    }

    override fun onAdVideoStart(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onAdVideoStart", adapter)
    }

    override fun onBiddingEnd(bean: ConfigResponse.WaterfallBean?, ecpm: Long, success: Boolean, adId: String?, type: String?) {
        // One try covers the whole custom path, so a missing field, a wrong field type or an
        // exception from the layer listener all end in the plain forward of the catch.
        try {
            // With a null bean both comparisons are false, so it takes the plain forward in the
            // else branch.
            if (bean?.id == "2" || bean?.id == "1") {
                // The string template turns a null network value into the text "null" instead of
                // failing.
                val networkValue = "${NetworkSourceManager.getNetworkValue(bean)}"
                // The Long ecpm seeds the TPAdInfo, but ecpmExact and ecpm are then both
                // overwritten with the network value string.
                val adInfo = TPAdInfo(unitId, bean, ecpm, type, success).also {
                    it.ecpmExact = networkValue
                    it.ecpm = networkValue
                }
                // The owner keeps its per-layer listener in a private field
                val secondaryListenerField = owner.javaClass.getDeclaredField("j")
                // Needed because the field is private; getDeclaredField searches only the owner's
                // own class, so the field must be declared there and not in a superclass. The
                // error passed along is built from adId whatever success is.
                secondaryListenerField.isAccessible = true
                (secondaryListenerField.get(owner) as LoadAdEveryLayerListener).onBiddingEnd(
                    adInfo,
                    TPAdError(adId)
                )
            } else {
                // Other ids reach the delegate unchanged with all five arguments.
                CallbackDispatcher.dispatch(delegate, "onBiddingEnd", bean, ecpm, success, adId, type)
            }
        } catch (_: Exception) {
            // If the layer listener itself throws, the delegate is told as well, so the event can
            // reach both.
            CallbackDispatcher.dispatch(delegate, "onBiddingEnd", bean, ecpm, success, adId, type)
        }
    }

    override fun onBiddingStart(bean: ConfigResponse.WaterfallBean?, source: String?) {
        CallbackDispatcher.dispatch(delegate, "onBiddingStart", bean, source)
    }

    override fun onClickSkip(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onClickSkip", adapter)
    }

    override fun onCountDown(adapter: TPBaseAdapter, millis: Int) {
        CallbackDispatcher.dispatch(delegate, "onCountDown", adapter, millis)
    }

    /**
     * The download callbacks and onInstalled forward the same adapter, progress, total, file, url
     * sequence; onDownloadUpdate adds percent at the end.
     */
    override fun onDownloadFail(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String) {
        CallbackDispatcher.dispatch(delegate, "onDownloadFail", adapter, progress, total, file, url)
    }

    override fun onDownloadFinish(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String) {
        CallbackDispatcher.dispatch(delegate, "onDownloadFinish", adapter, progress, total, file, url)
    }

    override fun onDownloadPause(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String) {
        CallbackDispatcher.dispatch(delegate, "onDownloadPause", adapter, progress, total, file, url)
    }

    override fun onDownloadStart(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String) {
        CallbackDispatcher.dispatch(delegate, "onDownloadStart", adapter, progress, total, file, url)
    }

    override fun onDownloadUpdate(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String, percent: Int) {
        CallbackDispatcher.dispatch(delegate, "onDownloadUpdate", adapter, progress, total, file, url, percent)
    }

    override fun onInstalled(adapter: TPBaseAdapter, progress: Long, total: Long, file: String, url: String) {
        CallbackDispatcher.dispatch(delegate, "onInstalled", adapter, progress, total, file, url)
    }

    /**
     * The lifecycle callback may be null and goes before the adapter, as in the override's
     * parameter order.
     */
    override fun onLoadBefor(loadLifecycleCallback: LoadLifecycleCallback?, adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onLoadBefor", loadLifecycleCallback, adapter)
    }

    override fun onShowSkip(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onShowSkip", adapter)
    }

    override fun onZoomOutEnd(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onZoomOutEnd", adapter)
    }

    override fun onZoomOutStart(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "onZoomOutStart", adapter)
    }

    /**
     * Same argument order as onAdVideoError: code, adapter, message.
     */
    override fun oneLayerLoadFailed(errorCode: String?, adapter: TPBaseAdapter, errorMessage: String?) {
        CallbackDispatcher.dispatch(delegate, "oneLayerLoadFailed", errorCode, adapter, errorMessage)
    }

    override fun oneLayerLoadStart(adapter: TPBaseAdapter) {
        CallbackDispatcher.dispatch(delegate, "oneLayerLoadStart", adapter)
    }

    /**
     * Receives an AdCache like onAdLoaded but is forwarded under its own name.
     */
    override fun oneLayerLoaded(adCache: AdCache) {
        CallbackDispatcher.dispatch(delegate, "oneLayerLoaded", adCache)
    }
}
