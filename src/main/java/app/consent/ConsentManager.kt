package app.consent

/** Imported from this package by AdSdkGlobals. */
typealias ConsentManager = app.ads.ConsentManager
