package nativead

/** A native ad on screen, as AdManager.showNativeAd returns it. */
typealias LoadedNativeAd = app.ads.NativeAd2
