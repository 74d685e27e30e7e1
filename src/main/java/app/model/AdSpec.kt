package app.model

/** Imported from this package by AnalyticsLogger. */
typealias AdSpec = app.ads.AdSpec
