package app.ads

/**
 * The load listener of a bidding strategy ([strategyOwner], of listener [kind]): hears the sessions'
 * load results ([handleStrategyResult] on success, [reportShowResult] on failure) and the bid
 * events of the C2S networks (the bid, error and revenue callbacks, request and no-bid). A loaded
 * session goes into the ad cache of its placement.
 */
open class StrategyListener(@JvmField val strategyOwner: Any?, @JvmField val kind: Int) : AdListener {
    override fun onLoadSuccess(session: AdSession2, item: AdItem) = handleStrategyResult(session, item)

    override fun onLoadFailed(session: AdSession2, item: AdItem, code: Int, message: String?) =
        reportShowResult(session, item, code, message ?: "")

    open fun handleStrategyResult(session: AdSession2, item: AdItem) {
        item.loaded = true
        AdCacheStore.instance.add(item.placementId, session)
    }

    open fun reportShowResult(session: AdSession2, item: AdItem, code: Int, reason: String?) {
        item.loaded = false
        item.resultCode = code
    }

    open fun onLoadFinished(success: Boolean) {}

    open fun onRequestStarted(networkType: String?, factoryName: String?) {}

    open fun onNoBidRequired(adId: String?) {}

    open fun onErrorFlag(flag: Boolean) {}

    open fun onBidInfo(str: String?, info: String?) {}

    open fun onBidFail(reason: String?) {}

    open fun onRevenue(revenue: Double, impressionId: String?) {}
}
