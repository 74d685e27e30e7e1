package n3

/** Lottie's drawing helpers (trim paths), imported from this package by DelegatingHandler. */
typealias Utils = com.airbnb.lottie.utils.Utils
