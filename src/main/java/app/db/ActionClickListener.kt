package app.db

/** The database's connection pools: one writer and [readers] readers. */
class ActionClickListener(readers: Int = 4) {
    @JvmField
    val writerPool = ConnectionPoolState("writer", 1)

    @JvmField
    val readerPool = ConnectionPoolState("reader", readers)
}
