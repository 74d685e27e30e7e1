// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which can't be had here: only what the app calls.
package com.applovin.mediation.nativeAds

import android.view.View

/** The native ad view of the stand-in SDK. */
object MaxNativeAdView {
    /** The click handler of a native ad's views: records the click on [ad]. */
    @JvmStatic
    fun b(ad: MaxNativeAd, view: View) {
        ad.clicks++
    }
}
