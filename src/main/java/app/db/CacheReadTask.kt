package app.db

/** A suspending read whose result is handed on to a holder. */
fun interface CacheReadTask {
    suspend fun read(): Any?
}
