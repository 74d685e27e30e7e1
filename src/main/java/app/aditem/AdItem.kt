package app.aditem

/** The ad item model, imported from this package by ActionRunner. */
typealias AdItem = app.ads.AdItem
