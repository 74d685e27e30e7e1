package futures

/** The same class: sets the result of a future made by CallbackToFutureAdapter. */
typealias FutureCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
