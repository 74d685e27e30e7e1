package app.ads.listener

import ads.AdDisplayListener

/**
 * A banner's callbacks under the names the banner screens use: [onAdLoaded] when the banner is
 * ready (or the request was answered), [onAdClosed] when it was closed or refused; onAdShow and
 * onDestroy (the old banner goes before a new one shows) keep their names.
 */
interface BannerAdListener : AdDisplayListener {
    fun onAdLoaded()

    fun onAdClosed()

    override fun onAdReady() = onAdLoaded()

    override fun onAdClicked2() = onAdClosed()
}
