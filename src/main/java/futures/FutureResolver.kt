package futures

/** The same class: hands its completer to the code that will complete a future. */
typealias FutureResolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
