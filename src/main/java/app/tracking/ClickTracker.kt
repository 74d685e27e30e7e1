package app.tracking

/** The MBridge native handler pair, imported under this name by NativeAdLoadAction. */
typealias ClickTracker = app.ads.NativeHandlerPair
