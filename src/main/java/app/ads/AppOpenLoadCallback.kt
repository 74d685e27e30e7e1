/*
 * Handles an app open ad load for its owner. A failure stores a positive target price and forwards
 * the error; a custom event success is turned into a failure; any other ad is stored with its
 * source id, updates price info, and reaches the load listener with a chosen price.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import mathutil.Rounding

class AppOpenLoadCallback(
    private val owner: RewardedWrapperB,
    private val adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val adLoad = owner
        val score = adLoad.targetPrice
        // Values at or below 1e-9, including zero and negatives, count as no target price.
        if (score > 1.0E-9) {
            ValueCache.putScore(score, adUnitId)
        }
        adLoad.onLoadFailed(error.code, error.message)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val adapterResponseInfo = ad.responseInfo.loadedAdapterResponseInfo
        // Ads served through a custom event adapter are reported as load errors.
        val isCustomAdapter =
            adapterResponseInfo != null &&
            (adapterResponseInfo.adSourceName == "Custom Event" ||
             adapterResponseInfo.adSourceId == "18351550913290782395")
        val adLoad = owner
        if (isCustomAdapter) {
            // The ad is not stored and onLoaded is not called on this path.
            adLoad.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        } else {
            adLoad.appOpenAd = ad
            val adapterResponseInfo = ad.responseInfo
            val adSourceId = adapterResponseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
            adLoad.adSourceId = adSourceId
            val adResponseInfo = ad.responseInfo
            val chunk = adLoad.priceInfo
            chunk.update(adUnitId, adSourceId, adResponseInfo)
            // Falls back to the per-unit price from AdPriceParser when the price info has no
            // price.
            var priceCpm = chunk.price as Double? ?: AdPriceParser.priceFor(adUnitId)
            val adLoadScore = adLoad.targetPrice
            val maxPrice: Double
            // The higher of target and parsed price wins: target 2.5 and price 1.8 set and report
            // 2.5; with no target, 1.8 is used; with neither positive, 0.0 is reported and
            // setPrice is not called.
            if (adLoadScore > 1.0E-9) {
                ValueCache.putWeight(adLoadScore, adUnitId)
                adLoad.roundedPrice = Rounding.round(adLoad.targetPrice)
                val adLoadScore2 = adLoad.targetPrice
                if (adLoadScore2 > priceCpm) {
                    adLoad.setPrice(adLoadScore2)
                    maxPrice = adLoadScore2
                } else {
                    adLoad.setPrice(priceCpm)
                    maxPrice = priceCpm
                }
            } else {
                if (priceCpm > 1.0E-9) {
                    maxPrice = priceCpm
                    adLoad.setPrice(priceCpm)
                } else {
                    maxPrice = 0.0
                }
            }
            adLoad.loadListener.onLoaded(
                adUnitId,
                adLoad.placement,
                ad,
                adLoad.adSourceId,
                adLoad.extra,
                maxPrice,
                adLoad
            )
        }
    }
}
