package function

/** A callback that takes one result (androidx.core's Consumer), imported from this package by app.bridge.CallbackDispatcher. */
typealias ResultConsumer = androidx.core.util.Consumer<Any?>
