package app.callbacks

/** The MBridge native listener, imported under this name by NativeAdLoadAction. */
typealias WebHomeCallback = app.ads.MBNativeListener
