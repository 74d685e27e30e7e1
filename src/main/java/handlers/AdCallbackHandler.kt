package handlers

/** The MBridge banner listener, imported under this name by BannerAd2. */
typealias AdCallbackHandler = app.ads.MBBannerListener
