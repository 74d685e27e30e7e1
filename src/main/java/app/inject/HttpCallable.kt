package app.inject

/** Something that makes a value on request (a provider); HttpCall's factory role answers it. */
interface HttpCallable {
    fun get(): Any
}
