package relay

/** Receives each value an observed source emits. */
fun interface ValueRelay {
    fun onValue(value: Any?)
}
