package callbacks

/** The adapter callback, imported under this name by the network adapters. */
typealias AdCallbackProvider = app.ads.AdCallbackProvider
