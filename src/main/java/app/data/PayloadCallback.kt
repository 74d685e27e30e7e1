package app.data

/** The payload callback of the TradPlus fetches, imported from this package by them. */
typealias PayloadCallback<T> = app.ads.PayloadCallback<T>
