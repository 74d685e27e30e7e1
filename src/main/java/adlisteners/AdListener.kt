package adlisteners

/** The same listener, imported from this package by AdEventRelay. */
typealias AdListener = adcallback.AdListener
