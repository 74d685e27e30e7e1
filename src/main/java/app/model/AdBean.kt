package app.model

/** Imported from this package by AdSdkGlobals. */
typealias AdBean = app.ads.AdBean
