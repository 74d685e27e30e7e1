package app.provide

/** A source of values, one per call of [get] (the injection-style provider that HttpCall reads). */
fun interface Provider<T> {
    fun get(): T
}
