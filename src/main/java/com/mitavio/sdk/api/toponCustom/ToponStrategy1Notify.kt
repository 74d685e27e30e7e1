package com.mitavio.sdk.api.toponCustom

/** A TopOn custom-network request kept by its request id until the strategy's load ends; then it is told the ad is not ready. */
interface ToponStrategy1Notify : ToponNotify {
    fun onToponCustomUnReady()
}
