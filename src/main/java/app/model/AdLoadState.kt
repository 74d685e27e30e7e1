package app.model

/** Imported from this package by AdSdkGlobals. */
typealias AdLoadState = app.ads.AdLoadState
