package mathutil

/** Imported from this package by AppOpenLoadCallback. */
typealias Rounding = app.ads.Rounding
