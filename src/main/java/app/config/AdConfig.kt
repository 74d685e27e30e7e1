package app.config

/** The adapter callback, imported under this name by the network adapters. */
typealias AdConfig = app.ads.AdCallbackProvider
