package adcallbacks

/** The same listener, imported from this package by SearchActivity. */
typealias NativeAdCallback = app.nativead.NativeAdCallback
