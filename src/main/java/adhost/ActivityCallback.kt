package adhost

/** The adapter callback (app.ads.AdCallbackProvider) under the name the AdMob/TradPlus adapters import. */
interface ActivityCallback : app.ads.AdCallbackProvider
