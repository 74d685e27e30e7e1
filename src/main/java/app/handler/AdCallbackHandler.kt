package app.handler

/** The MBridge interstitial listener, imported under this name by InterstitialAdapter. */
typealias AdCallbackHandler = app.ads.MBInterstitialListener
