package app.adapter

/** Imported from this package by AdSdkGlobals. */
typealias AdapterConfig = app.ads.AdapterConfig
