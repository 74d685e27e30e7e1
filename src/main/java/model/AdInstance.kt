package model

/** The ad unit the bidding controller loads: the one ad-item model. */
typealias AdInstance = app.ads.AdItem
