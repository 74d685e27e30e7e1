package futures

/** Hears how a future ended (Guava's FutureCallback), imported from this package by AdEventRelay. */
typealias ResultListener = com.google.common.util.concurrent.FutureCallback<Any?>
