package app.platform

/** Imported from this package by AdSdkGlobals. */
typealias AdPlatformHolder = app.ads.AdPlatformHolder
