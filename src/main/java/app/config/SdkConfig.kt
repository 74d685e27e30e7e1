package app.config

/** Imported from this package by AdSdkGlobals and MBridgeConfigInit. */
typealias SdkConfig = app.ads.SdkConfig
