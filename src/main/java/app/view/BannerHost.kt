package app.view

/** The adapter callback (app.ads.AdCallbackProvider) under the name the TradPlus banner imports. */
interface BannerHost : app.ads.AdCallbackProvider
