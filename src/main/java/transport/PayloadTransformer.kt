package transport

/** Turns an event payload object into what the transport sends (its bytes). */
fun interface PayloadTransformer {
    fun apply(value: Any?): Any?
}
