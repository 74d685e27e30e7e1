package app.holder

/** Imported from this package by RewardVideoAdapter. */
typealias RewardHolder = app.ads.RewardHolder
