package adcallback

import admodel.AdError2
import admodel.AdInfo

/** What a full-screen ad (insert, open, rewarded) tells its caller. */
interface AdListener {
    fun onError(source: Any?, error: AdError2) {
    }

    fun onAdImpression(adInfo: AdInfo?) {
    }

    fun onAdShowSuccess(adInfo: AdInfo?, err: AdError2) {
    }

    fun onRewardClicked(adInfo: AdInfo?) {
    }

    fun onRewardShown(adInfo: AdInfo?) {
    }

    fun onAdClose() {
    }
}
