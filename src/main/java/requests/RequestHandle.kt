package requests

/** A running request that can be cancelled. */
typealias RequestHandle = java.util.concurrent.Future<*>
