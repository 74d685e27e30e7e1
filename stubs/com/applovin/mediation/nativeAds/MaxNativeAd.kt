// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which can't be had here: only what the app calls.
package com.applovin.mediation.nativeAds

/** A loaded native ad of the stand-in SDK: it only counts clicks (no network). */
open class MaxNativeAd {
    var clicks: Int = 0
}
