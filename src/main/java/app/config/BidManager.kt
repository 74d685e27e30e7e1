package app.config

/** Imported from this package by AdSdkGlobals. */
typealias BidManager = app.ads.BidManager
