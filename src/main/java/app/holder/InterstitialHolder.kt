package app.holder

/** Imported from this package by InterstitialAdapter. */
typealias InterstitialHolder = app.ads.InterstitialHolder
