package mediautil

/** The same class, imported from this package by AdEventRelay. */
typealias ParsableBytes = media.ParsableBytes
