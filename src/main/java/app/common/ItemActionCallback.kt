package app.common

/** The AdMob banner paid-event listener, imported under this name by LoadBannerCoroutine. */
typealias ItemActionCallback = app.ads.BannerPaidListener
