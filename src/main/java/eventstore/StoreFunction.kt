package eventstore

/** A function of the event store: maps one stored value (a cursor, a record) to another. */
fun interface StoreFunction {
    fun apply(value: Any?): Any?
}
