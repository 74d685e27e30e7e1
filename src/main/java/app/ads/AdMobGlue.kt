package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdListener as AdMobAdListener
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd as AdMobAppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd as AdMobInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd as AdMobRewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds a price to whole cents, upwards (1.234 gives 1.24). */
object Rounding {
    @JvmStatic
    fun round(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.CEILING).toDouble()
}

/** Passes the AdMob banner events of [adUnitId] to its adapter. */
class BannerAdListener(private val mode: Int, private val holder: BannerAdHolder, private val adUnitId: String) : AdMobAdListener() {
    override fun onAdLoaded() = holder.notifyLoaded()

    override fun onAdFailedToLoad(error: LoadAdError) = holder.notifyLoadFailed(error.code, error.message)

    override fun onAdImpression() {
        holder.validator.markImpression()
        holder.onImpression()
    }

    override fun onAdClicked() = holder.onClicked()

    override fun onAdClosed() = holder.onDismissed(2)
}

/** Takes the paid events of an AdMob banner as its price (micros to USD). */
class BannerPaidListener(private val mode: Int, private val holder: BannerAdHolder, private val adUnitId: String) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        val price = value.valueMicros / 1_000_000.0
        ValueCache.putPrice(price, adUnitId)
        holder.onRevenue(price)
    }
}

/**
 * An AdMob full-screen adapter of the mediation's own AdMob path: [adSlot] is the context it
 * loads with, [ad] the loaded ad. [fail] reports a load failure.
 */
abstract class FullScreenWrapper(callback: AdCallbackProvider) : AdAdapter2(callback) {
    @JvmField var adSlot: Context? = AdSdkGlobals.getAppContext()
    @JvmField var ad: Any? = null
    @JvmField var adUnitId = ""

    fun fail(code: Int, message: String?) = notifyLoadFailed(code, message)

    override fun isNotReady(): Boolean = ad == null

    override fun onDestroy() {
        ad = null
    }
}

/** An AdMob interstitial (the "B" wrapper). */
class InterstitialWrapperB(callback: AdCallbackProvider) : FullScreenWrapper(callback) {
    override fun loadAd(adId: String, extras: HashMap<String, Any>) {
        adUnitId = adId
        loadInterstitialB(this, adId)
    }

    override fun showFullScreen(activity: Activity): Boolean {
        val loaded = ad as? AdMobInterstitialAd ?: return false
        loaded.setFullScreenContentCallback(FullScreenCallbackRouter(this, 1))
        loaded.show(activity)
        return true
    }
}

/** An AdMob rewarded ad shown as an interstitial (the "C" wrapper). */
class InterstitialWrapperC(callback: AdCallbackProvider) : FullScreenWrapper(callback) {
    override fun loadAd(adId: String, extras: HashMap<String, Any>) {
        adUnitId = adId
        loadRewardedC(this, adId)
    }

    override fun showFullScreen(activity: Activity): Boolean {
        val loaded = ad as? AdMobRewardedAd ?: return false
        loaded.setFullScreenContentCallback(FullScreenCallbackRouter(this, 2))
        loaded.show(activity, OnUserEarnedRewardListener { })
        return true
    }
}

/** An AdMob interstitial of the preload path (the "D" wrapper). */
class InterstitialWrapperD(callback: AdCallbackProvider) : FullScreenWrapper(callback) {
    override fun loadAd(adId: String, extras: HashMap<String, Any>) {
        adUnitId = adId
        AdMobFullScreenLoader.load(adSlot, adId, InterstitialLoadCallback(2, this, adId))
    }

    override fun showFullScreen(activity: Activity): Boolean {
        val loaded = ad as? AdMobInterstitialAd ?: return false
        loaded.setFullScreenContentCallback(FullScreenCallbackRouter(this, 3))
        loaded.show(activity)
        return true
    }
}

/**
 * Answers an AdMob full-screen load of a wrapper: kind 1 is a rewarded load, any other an
 * interstitial load. A loaded ad becomes the wrapper's [FullScreenWrapper.ad].
 */
class InterstitialLoadCallback(
    @JvmField val kind: Int,
    private val wrapper: FullScreenWrapper,
    private val adUnitId: String
) {
    fun onLoaded(ad: Any) {
        wrapper.ad = ad
        wrapper.notifyLoaded()
    }

    fun onFailed(error: LoadAdError) {
        val price = wrapper.adUnitId.let { CachedValue.priceFor(it) }
        if (price > 1.0E-9) ValueCache.putScore(price, adUnitId)
        wrapper.fail(error.code, error.message)
    }

    val interstitial: InterstitialAdLoadCallback
        get() = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: AdMobInterstitialAd) = onLoaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
        }

    val rewarded: RewardedAdLoadCallback
        get() = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: AdMobRewardedAd) = onLoaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
        }
}

/** Starts AdMob full-screen loads for the wrappers (interstitial or rewarded by the callback's kind). */
object AdMobFullScreenLoader {
    fun load(context: Context?, adUnitId: String, callback: InterstitialLoadCallback) {
        val ctx = context ?: AdSdkGlobals.getAppContext()
        if (ctx == null) {
            callback.onFailed(LoadAdError(-10008, "ERROR_LOAD_NULL", ""))
            return
        }
        val request = AdLoadState.buildRequest(null)
        if (callback.kind == 1) AdMobRewardedAd.load(ctx, adUnitId, request, callback.rewarded)
        else AdMobInterstitialAd.load(ctx, adUnitId, request, callback.interstitial)
    }
}

/** The rewarded loads of the wrappers. */
object RewardedLoader {
    @JvmStatic
    val instance: AdMobFullScreenLoader
        get() = AdMobFullScreenLoader
}

/** The price a load listener reads for an AdMob app-open ad: from its response and the price cache. */
class PriceInfo {
    @JvmField var price: Double? = null
    @JvmField var adSourceId = ""

    fun update(adUnitId: String, adSourceId: String, responseInfo: ResponseInfo?) {
        this.adSourceId = adSourceId
        val cached = CachedValue.priceFor(adUnitId)
        price = if (cached > 1.0E-9) cached else null
    }
}

/** Hears the loaded app-open ads of [RewardedWrapperB]. */
fun interface AppOpenLoadListener {
    fun onLoaded(
        adUnitId: String,
        placement: String,
        ad: AdMobAppOpenAd,
        adSourceId: String,
        extra: String,
        price: Double,
        wrapper: RewardedWrapperB
    )
}

/**
 * An AdMob app-open ad: [targetPrice] is the bid it was asked for, [priceInfo] what the response
 * says, [roundedPrice] the rounded target; [loadListener] hears the loaded ad.
 */
class RewardedWrapperB(callback: AdCallbackProvider) : AdAdapter2(callback), ads.AppOpenAdLoader {
    @JvmField var targetPrice = 0.0
    @JvmField var appOpenAd: AdMobAppOpenAd? = null
    override var adSourceId = ""
    override var adUnitId = ""
    @JvmField val priceInfo = PriceInfo()
    @JvmField var roundedPrice = 0.0
    @JvmField var price = 0.0
    override var placement = ""
    @JvmField var extra = ""
    @JvmField val loadGate = LoadGate(callback, AdKind.TYPE_OPEN, 1)
    @JvmField var loadListener: AppOpenLoadListener = AppOpenLoadListener { _, _, _, _, _, p, w ->
        w.reportPrice(p)
        w.notifyLoaded()
    }

    fun setPrice(value: Double) {
        price = value
    }

    override val priceThreshold: Double
        get() = targetPrice

    override val recordedPrice: Double
        get() = roundedPrice

    override val ad: AdMobAppOpenAd?
        get() = appOpenAd

    override fun onRevenue(revenue: ads.AdRevenue) = onRevenue(revenue.value)

    override fun loadAd(adId: String, extras: HashMap<String, Any>) {
        adUnitId = adId
        placement = extras["r7kr"]?.toString() ?: adId
        extra = extras["l467"] as? String ?: ""
        targetPrice = (extras["HTN_Arm5"]?.toString()?.toDoubleOrNull() ?: 0.0) / 100
        if (!loadGate.shouldLoad(adId, this)) return
        val context = AdSdkGlobals.getAppContext()
        if (context == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        AdMobAppOpenAd.load(context, adId, AdLoadState.buildRequest(null), AppOpenLoadCallback(this, adId))
    }

    override fun showFullScreen(activity: Activity): Boolean {
        val ad = appOpenAd ?: return false
        ad.setFullScreenContentCallback(FullScreenCallbackRouter(this, 5))
        ad.show(activity)
        return true
    }

    override fun isNotReady(): Boolean = appOpenAd == null

    override fun onDestroy() {
        appOpenAd = null
    }
}

/** The launch body of AdMobInterstitialAdapter.startLoad: loads its interstitial on the main thread. */
class InterstitialLoadTask(
    private val adapter: AdMobInterstitialAdapter,
    private val adUnitId: String,
    private val context: Context,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AdMobInterstitialAd.load(context, adUnitId, AdLoadState.buildRequest(adapter.priceText), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdMobInterstitialAd) {
                    adapter.interstitialAd = ad
                    adapter.notifyLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) = adapter.notifyFailure(error.code, error.message)
            })
        } catch (_: Throwable) {
            adapter.notifyFailure(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }
}

/** Answers the AdMob rewarded load of [ad]. */
class RewardedLoadCallback(private val ad: AdMobRewardAd, private val adUnitId: String) : RewardedAdLoadCallback() {
    override fun onAdLoaded(loaded: AdMobRewardedAd) {
        ad.rewardedAd = loaded
        ad.notifyLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) = ad.onLoadFailed(error.code, error.message)
}

/** Takes the paid events and the reward of an AdMob rewarded ad. */
class RewardEventListener(private val ad: AdMobRewardAd) : OnPaidEventListener, OnUserEarnedRewardListener {
    override fun onPaidEvent(value: AdValue) {
        val price = value.valueMicros / 1_000_000.0
        ValueCache.putPrice(price, ad.adUnitId)
        ad.onRevenue(price)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        ad.notifyState(item)
    }
}
