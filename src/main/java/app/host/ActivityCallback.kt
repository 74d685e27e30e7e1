package app.host

/** The adapter callback (app.ads.AdCallbackProvider) under the name the rewarded adapters import. */
interface ActivityCallback : app.ads.AdCallbackProvider
