package app.model

/** The ad item model, imported from this package by the mediation files. */
typealias AdItem = app.ads.AdItem
