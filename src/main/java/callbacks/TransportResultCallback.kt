package callbacks

/** Hears whether an event was queued: null when it was, the error otherwise. */
fun interface TransportResultCallback {
    fun onResult(error: Exception?)
}
