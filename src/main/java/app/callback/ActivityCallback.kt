package app.callback

/** The adapter callback, imported under this name by the network adapters. */
typealias ActivityCallback = app.ads.AdCallbackProvider
