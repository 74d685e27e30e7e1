package app.bridge

/** Sends one request with its headers on the caller's thread; throws a RuntimeException when it fails. */
fun interface RequestExecutor {
    fun execute(request: Any?, headers: Map<String, String>)
}
