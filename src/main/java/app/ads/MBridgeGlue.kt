package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.BannerAdListener as MBBannerAdListener
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDK
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.SDKInitStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The MBridge interstitial handler of one load: the plain one or the bidding one. */
class InterstitialHolder {
    @JvmField var interstitialHandler: Any? = null
    @JvmField var bidHandler: Any? = null
}

/** The MBridge reward handler of one load: the plain one or the bidding one. */
class RewardHolder {
    @JvmField var rewardHandler: Any? = null
    @JvmField var bidHandler: Any? = null
}

/** The MBridge native handler of one load: the plain one or the bidding one. */
class NativeHandlerPair {
    @JvmField var nativeHandler: Any? = null
    @JvmField var bidHandler: Any? = null
}

/** An ad network SDK init: reports its end to the platform's init [callback]. */
class CacheReadTask(@JvmField val platform: AdPlatform?, @JvmField val callback: PlatformInitCallback?) {
    fun reportSuccess() {
        platform?.initialize(null)
        callback?.onInitSuccess()
    }

    fun reportError(message: String?) {
        callback?.onInitFailed(message)
    }
}

/** The app icon handed to the Pangle SDK. */
class AppInfoHolder {
    @JvmField var icon = 0
}

/** Ends a Pangle init [task]. */
class PagInitCallback(private val task: CacheReadTask) : PAGSdk.PAGInitCallback {
    override fun success() = task.reportSuccess()

    override fun fail(code: Int, message: String?) = task.reportError(message)
}

/** Starts the MBridge SDK with [config] on the main thread and ends [task] with its answer. */
fun sdkInitTask(sdk: MBridgeSDK, config: Map<String, String>, context: Context, task: CacheReadTask) {
    sdk.init(config, context, object : SDKInitStatusListener {
        override fun onInitSuccess() = task.reportSuccess()

        override fun onInitFail(message: String?) = task.reportError(message)
    })
}

/** Starts the load of an MBridge interstitial (the bidding handler loads with the bid token). */
fun IconRepository(isBid: Boolean, adapter: InterstitialAdapter, token: String) {
    val holder = adapter.adHolder ?: return
    if (isBid) (holder.bidHandler as? MBBidNewInterstitialHandler)?.loadFromBid(token)
    else (holder.interstitialHandler as? MBNewInterstitialHandler)?.load()
}

/** The launch body that starts the load of an MBridge reward video. */
class BidLoadTask(
    private val isBid: Boolean,
    private val adapter: RewardVideoAdapter,
    private val token: String,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = adapter.handlerHolder ?: return
        if (isBid) (holder.bidHandler as? MBBidRewardVideoHandler)?.loadFromBid(token)
        else (holder.rewardHandler as? MBRewardVideoHandler)?.load()
    }
}

/** Starts the load of an MBridge native ad. */
fun nativeLoadTask(isBid: Boolean, holder: NativeAdHolder, token: String) {
    val tracker = holder.tracker ?: return
    if (isBid) (tracker.bidHandler as? MBBidNativeHandler)?.bidLoad(token)
    else (tracker.nativeHandler as? MBNativeHandler)?.load()
}

/** The launch body of SplashAd.load: sets up the MBridge splash handler and preloads it. */
class LoadAppOpenCoroutine(
    private val splash: SplashAd,
    private val adId: String?,
    private val token: String,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val handler = MBSplashHandler("", adId ?: "")
            val listener = MBSplashListener(splash)
            handler.setSplashLoadListener(listener)
            handler.setSplashShowListener(listener)
            splash.splashHandler = handler
            preloadSplash(token, splash)
        }
    }
}

/** Passes the MBridge splash events to the splash adapter. */
class MBSplashListener(private val splash: SplashAd) : MBSplashLoadListener, MBSplashShowListener {
    override fun onLoadSuccessed(ids: MBridgeIds, reqType: Int) = splash.notifyLoaded()

    override fun onLoadFailed(ids: MBridgeIds, message: String?, reqType: Int) = splash.notifyLoadFailed(-10007, message)

    override fun onShowSuccessed(ids: MBridgeIds) = splash.onImpression()

    override fun onShowFailed(ids: MBridgeIds, message: String?) = splash.onShowFailed(-1, message)

    override fun onAdClicked(ids: MBridgeIds) = splash.onClicked()

    override fun onDismiss(ids: MBridgeIds, type: Int) = splash.onDismissed(0)

    override fun onAdTick(ids: MBridgeIds, millisUntilFinished: Long) {}
}

/** Passes the MBridge interstitial events to its adapter. */
class MBInterstitialListener(private val adapter: AdAdapter2, private val mode: Int) : NewInterstitialListener {
    override fun onLoadCampaignSuccess(ids: MBridgeIds) {}

    override fun onResourceLoadSuccess(ids: MBridgeIds) {
        (adapter as? InterstitialAdapter)?.adId?.let { d2LoadedIds()?.add(it) }
        adapter.notifyLoaded()
    }

    override fun onResourceLoadFail(ids: MBridgeIds, message: String?) = adapter.notifyLoadFailed(-10007, message)

    override fun onAdShow(ids: MBridgeIds) = adapter.onImpression()

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo?) = adapter.onDismissed(0)

    override fun onShowFail(ids: MBridgeIds, message: String?) = adapter.onShowFailed(-1, message)

    override fun onAdClicked(ids: MBridgeIds) = adapter.onClicked()

    override fun onVideoComplete(ids: MBridgeIds) {}

    override fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo?) {}

    override fun onEndcardShow(ids: MBridgeIds) {}
}

/** Passes the MBridge reward video events to its adapter. */
class MBRewardListener(private val adapter: AdAdapter2, private val mode: Int) : RewardVideoListener {
    override fun onVideoLoadSuccess(ids: MBridgeIds) {
        (adapter as? RewardVideoAdapter)?.adId?.let { d2LoadedIds()?.add(it) }
        adapter.notifyLoaded()
    }

    override fun onLoadSuccess(ids: MBridgeIds) {}

    override fun onVideoLoadFail(ids: MBridgeIds, message: String?) = adapter.notifyLoadFailed(-10007, message)

    override fun onAdShow(ids: MBridgeIds) = adapter.onImpression()

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo?) = adapter.onDismissed(1)

    override fun onShowFail(ids: MBridgeIds, message: String?) = adapter.onShowFailed(-1, message)

    override fun onVideoAdClicked(ids: MBridgeIds) = adapter.onClicked()

    override fun onVideoComplete(ids: MBridgeIds) {}

    override fun onEndcardShow(ids: MBridgeIds) {}
}

/** Passes the MBridge banner events of [unitId] to its adapter. */
class MBBannerListener(private val mode: Int, private val adapter: AdAdapter2, private val unitId: String) : MBBannerAdListener {
    override fun onLoadFailed(ids: MBridgeIds, message: String?) = adapter.notifyLoadFailed(-10007, message)

    override fun onLoadSuccessed(ids: MBridgeIds) = adapter.notifyLoaded()

    override fun onLogImpression(ids: MBridgeIds) = adapter.onImpression()

    override fun onClick(ids: MBridgeIds) = adapter.onClicked()

    override fun onLeaveApp(ids: MBridgeIds) {}

    override fun showFullScreen(ids: MBridgeIds) {}

    override fun closeFullScreen(ids: MBridgeIds) {}

    override fun onCloseBanner(ids: MBridgeIds) = adapter.onDismissed(2)
}

/** Passes the MBridge native events to the native adapter. */
class MBNativeListener(private val holder: NativeAdHolder) : NativeListener.NativeAdListener {
    override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
        val campaign = campaigns?.firstOrNull()
        if (campaign == null) {
            holder.notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        holder.campaign = campaign
        holder.notifyLoaded()
    }

    override fun onAdLoadError(message: String?) = holder.notifyLoadFailed(-10007, message)

    override fun onAdClick(campaign: Campaign?) = holder.onClicked()

    override fun onAdFramesLoaded(frames: List<*>?) {}

    override fun onLoggingImpression(adSourceType: Int) = holder.onImpression()
}

/** The MBridge native adapter: its handler pair ([tracker]) and the loaded [campaign]. */
class NativeAdHolder(callback: AdCallbackProvider) : AdAdapter2(callback) {
    @JvmField var tracker: NativeHandlerPair? = null
    @JvmField var campaign: Campaign? = null

    override fun loadAd(adId: String, extras: HashMap<String, Any>) {
        GlobalScope.launch(Dispatchers.IO) { loadNativeAd(extras, adId, this@NativeAdHolder) }
    }

    override fun isNotReady(): Boolean = campaign == null

    /** Binds the campaign's texts into the native layout and registers it with the handler (impression, clicks). */
    override fun showInContainer(activity: Activity, container: ViewGroup): Boolean {
        val ad = campaign ?: return false
        (container as? app.nativead.NativeAdLayout)?.let {
            (it.titleView as? TextView)?.text = ad.appName
            (it.descView as? TextView)?.text = ad.appDesc
            (it.callToActionView as? TextView)?.text = ad.adCall
        }
        val handlers = tracker ?: return false
        val plain = handlers.nativeHandler as? MBNativeHandler
        if (plain != null) plain.registerView(container, ad)
        else (handlers.bidHandler as? MBBidNativeHandler)?.registerView(container, ad)
        return true
    }

    override fun onDestroy() {
        (tracker?.nativeHandler as? MBNativeHandler)?.release()
        (tracker?.bidHandler as? MBBidNativeHandler)?.bidRelease()
        tracker = null
        campaign = null
    }
}

private fun d2LoadedIds(): MutableSet<String>? = MBridgeProvider.get()?.loadedAdIds
