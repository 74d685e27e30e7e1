package ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The paid-event side of an AdMob full-screen loader: which network served the ad
 * ([adSourceId], learnt on the first paid event), its [placement] and [adUnitId], the price it
 * recorded and the threshold above which new revenue updates [AdPriceCache].
 */
interface PaidAdLoader {
    var adSourceId: String
    val placement: String
    val adUnitId: String
    val priceThreshold: Double
    val recordedPrice: Double

    fun onRevenue(revenue: AdRevenue)
}

/** An AdMob interstitial loader and its loaded [ad]. */
interface InterstitialAdLoader : PaidAdLoader {
    val ad: InterstitialAd?
}

/** An AdMob app-open loader and its loaded [ad]. */
interface AppOpenAdLoader : PaidAdLoader {
    val ad: AppOpenAd?
}

/** An AdMob rewarded loader: told the reward [amount] the user earned. */
interface RewardedAdLoader {
    fun onRewardEarned(amount: Int)
}
