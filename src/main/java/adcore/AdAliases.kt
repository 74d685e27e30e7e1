package adcore

/** The same event-info and error types, imported from this package by AdEventRelay. */
typealias AdInfo = admodel.AdInfo

typealias AdError2 = admodel.AdError2
