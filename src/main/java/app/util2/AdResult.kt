package app.util2

/** An ad's bid result (app.ads.AdResult), imported from this package by the startup runner. */
typealias AdResult = app.ads.AdResult
