package app.listeners

/** The MBridge reward listener, imported under this name by RewardVideoAdapter. */
typealias DialogRef = app.ads.MBRewardListener
