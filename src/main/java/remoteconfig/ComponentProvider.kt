package remoteconfig

/** Gives a component once it is available. */
fun interface ComponentProvider<T> {
    fun get(): T
}
