/*
 * Bridges the callbacks of the TradPlus and TopOn ad SDKs to the mediation's adapters. Each
 * listener holds one adapter and turns the network's load, impression, click, close, reward and
 * error events into calls on that adapter. When an ad loads, its price is taken from the network's
 * ad info where one is given, before the adapter hears of the load. When a load fails, the
 * adapter's cache entry is dropped and the failure is reported with code -10007. Waterfall
 * listeners record a placement's request in PlacementRequests when a load starts.
 */
package app.ads

import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError as ATAdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.banner.BannerAdListener as TPBannerAdListener
import com.tradplus.ads.open.interstitial.InterstitialAdListener as TPInterstitialAdListener
import com.tradplus.ads.open.reward.RewardAdListener as TPRewardAdListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Passes the TradPlus interstitial events of [placementId] to its adapter ([mode] 1: a payload load). */
class TradPlusInterstitialListener(
    private val placementId: String,
    private val adapter: InterstitialLoader,
    private val mode: Int
) : TPInterstitialAdListener {
    /**
     * The price is set first, so the adapter's price is already current when the load is
     * announced.
     */
    override fun onAdLoaded(info: TPAdInfo?) {
        InterstitialLoader.updatePrice(adapter, info)
        adapter.notifyLoaded()
    }

    override fun onAdFailed(error: TPAdError?) {
        // The failed adapter's cached entry is gone before the failure is reported.
        adapter.clearCachedEntry()
        adapter.notifyFailure(-10007, error?.toString())
    }

    override fun onAdImpression(info: TPAdInfo?) = adapter.onImpression()

    override fun onAdClicked(info: TPAdInfo?) = adapter.onClicked()

    /**
     * The number passed to onDismissed names the format: 0 for interstitial, 1 for reward and 2
     * for banner.
     */
    override fun onAdClosed(info: TPAdInfo?) = adapter.onDismissed(0)

    /**
     * A video error while showing counts as a show failure with code -1, not as a load failure.
     */
    override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) = adapter.onShowFailed(-1, error?.toString())
}

/** Follows the waterfall of a TradPlus interstitial: the bid result gives the adapter its price. */
class AllAdLoadListener(
    private val placementId: String,
    private val adapter: InterstitialLoader,
    private val payload: String,
    private val mode: Int
) : LoadAdEveryLayerListener {
    override fun onAdStartLoad(adUnitId: String?) {
        PlacementRequests.record(placementId)
    }

    /**
     * Only a bid that ended with no error and with ad info sets the price. Otherwise the adapter
     * keeps its earlier price.
     */
    override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {
        if (error == null && info != null) InterstitialLoader.updatePrice(adapter, info)
    }
}

/** A waterfall listener that only records the load start ([mode]: 0 banner, 2 reward). */
class LoadListenerRouter(private val mode: Int) : LoadAdEveryLayerListener {
    override fun onAdStartLoad(adUnitId: String?) {
        // A null unit id records nothing. AllAdLoadListener, by contrast, records its own
        // placementId and ignores the id it is given.
        if (adUnitId != null) PlacementRequests.record(adUnitId)
    }
}

/** Passes the TradPlus reward events of [placementId] to its adapter. */
class TradPlusRewardListener(private val placementId: String, private val adapter: TradPlusRewardAd) : TPRewardAdListener {
    override fun onAdLoaded(info: TPAdInfo?) {
        // Without ad info no price is reported, and the load is still announced.
        if (info != null) adapter.reportPrice(CacheEntry.getPrice(info))
        adapter.notifyLoaded()
    }

    override fun onAdFailed(error: TPAdError?) {
        adapter.removeFromCache()
        adapter.onLoadFailed(-10007, error?.toString())
    }

    override fun onAdImpression(info: TPAdInfo?) = adapter.onImpression()

    override fun onAdClicked(info: TPAdInfo?) = adapter.onClicked()

    override fun onAdClosed(info: TPAdInfo?) = adapter.onDismissed(1)

    /**
     * The whole ad info, which may be null, goes to notifyState as the reward notice.
     */
    override fun onAdReward(info: TPAdInfo?) = adapter.notifyState(info)

    override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) = adapter.onShowFailed(-1, error?.toString())
}

/** Passes the TradPlus banner events of [adUnitId] to its adapter. */
class BannerListener(private val adapter: TradPlusBannerAd, private val adUnitId: String) : TPBannerAdListener {
    override fun onAdLoaded(info: TPAdInfo?) {
        if (info != null) {
            // The ecpm is stored on the adapter before it is reported, so the field and the report
            // carry the same value.
            adapter.ecpm = CacheEntry.getPrice(info)
            adapter.reportPrice(adapter.ecpm)
        }
        adapter.notifyLoaded()
    }

    override fun onAdLoadFailed(error: TPAdError?) {
        adapter.removeFromCache()
        adapter.onLoadFailed(-10007, error?.toString())
    }

    override fun onAdImpression(info: TPAdInfo?) = adapter.onImpression()

    override fun onAdClicked(info: TPAdInfo?) = adapter.onClicked()

    override fun onAdClosed(info: TPAdInfo?) = adapter.onDismissed(2)
}

/** The launch body of TradPlusBannerAd.showInContainer: shows the banner in [container]. */
class ShowBannerTask(
    private val banner: TradPlusBannerAd,
    private val container: ViewGroup,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showBannerInContainer(banner, container)
}

/** Passes the TopOn interstitial events of [placementId] to its adapter. */
class TopOnInterstitialListener(private val adapter: InterstitialLoader, private val placementId: String) : ATInterstitialListener {
    /**
     * TopOn's load event carries no ad info, so no price is set here. AdSourceStatusListener
     * reports it from the ad source that filled the load.
     */
    override fun onInterstitialAdLoaded() = adapter.notifyLoaded()

    override fun onInterstitialAdLoadFail(error: ATAdError?) {
        adapter.clearCachedEntry()
        adapter.notifyFailure(-10007, error?.fullErrorInfo)
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) = adapter.onClicked()

    override fun onInterstitialAdShow(info: ATAdInfo?) = adapter.onImpression()

    override fun onInterstitialAdClose(info: ATAdInfo?) = adapter.onDismissed(0)

    /**
     * Video start and end need no action, since the impression comes from onInterstitialAdShow.
     */
    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: ATAdError?) = adapter.onShowFailed(-1, error?.fullErrorInfo)
}

/** Passes the TopOn reward video events of [placementId] to its adapter. */
class TopOnRewardListener(private val adapter: TradPlusRewardAd, private val placementId: String) : ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() = adapter.notifyLoaded()

    override fun onRewardedVideoAdFailed(error: ATAdError?) {
        adapter.removeFromCache()
        adapter.onLoadFailed(-10007, error?.fullErrorInfo)
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) = adapter.onImpression()

    /**
     * For a reward video, play start counts as the impression, so play end needs no action.
     */
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(error: ATAdError?, info: ATAdInfo?) = adapter.onShowFailed(-1, error?.fullErrorInfo)

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) = adapter.onDismissed(1)

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) = adapter.onClicked()

    override fun onReward(info: ATAdInfo?) = adapter.notifyState(info)
}

/** Takes the price of the TopOn ad source that filled a load ([mode]: 2 interstitial, 4 reward). */
class AdSourceStatusListener(
    private val mode: Int,
    private val adapter: AdAdapter2,
    private val placementId: String
) : ATAdSourceStatusListener {
    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
        // Only the fill event of an ad source is handled. A null info reports no price.
        if (info != null) adapter.reportPrice(info.ecpm)
    }
}

/** The TopOn SDK switches the adapters set before a load. */
object TopOnSettings {
    /**
     * The switch starts true. Both setters write this one field, so the last call wins whichever
     * setter made it.
     */
    @JvmField
    var enabled = true

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun configure(value: Boolean) {
        enabled = value
    }
}
