package app.bridge

/** The adapter callback, imported under this name by the network adapters. */
typealias AdListenerBridge = app.ads.AdCallbackProvider
