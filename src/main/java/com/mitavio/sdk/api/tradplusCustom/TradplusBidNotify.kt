package com.mitavio.sdk.api.tradplusCustom

/**
 * What a TradPlus custom-network C2S bid waits for (one per bid request, by [getRequestId]):
 * the mediation answers with the price it bids ([onC2SSuccess]) or that it has none
 * ([onC2SFailed]).
 */
interface TradplusBidNotify {
    fun getRequestId(): String

    fun onC2SSuccess(price: Double)

    fun onC2SFailed()
}
