package consumers

/** Accepts one value. */
interface ValueConsumer {
    fun accept(value: Any?)
}
