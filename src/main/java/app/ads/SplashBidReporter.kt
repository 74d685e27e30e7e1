/*
 * After short delays, reports a splash ad's source with its header-bidding flag, and its price
 * with code 4. The price is 0.0 when the adapter holds no splash ad.
 */
package app.ads

import app.util.revenuePrice
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

suspend fun reportHeaderBidding(adapter: SplashAdapter, info: ATAdInfo) {
    delay(100L)
    val bidding = info.isHeaderBiddingAdsource() == 1
    (adapter.reporter as AdSourceReporter).report(
        info.adsourceId,
        info.networkFirmId,
        adapter.adUnitKey,
        bidding
    )
}

suspend fun reportSplashPrice(adapter: SplashAdapter, info: ATAdInfo) {
    delay(30L)
    val ad = adapter.splashAd ?: return adapter.reportPrice(0.0, 4)
    adapter.price = revenuePrice(ad, info, "c")
    adapter.reportPrice(adapter.price, 4)
}
