package adhandler

/** Told by InsertAdHandler when its interstitial was shown ([onAdShow]) and when it went away ([onAdDismissed]). */
interface AdCallbackHandler {
    fun onAdShow()

    fun onAdDismissed()
}
