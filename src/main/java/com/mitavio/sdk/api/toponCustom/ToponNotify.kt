package com.mitavio.sdk.api.toponCustom

/** A TopOn custom-network request handed to a load strategy. */
interface ToponNotify {
    fun getRequestId(): String
}
