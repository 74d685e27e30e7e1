package network

/** The network check, imported from this package by LoginVM. */
typealias NetworkChecker = app.ads.NetworkChecker
