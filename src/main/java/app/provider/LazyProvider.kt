package app.provider

/**
 * A replaceable source of one value, read by DbQueryFunction (case 23). Until someone installs a
 * [supplier] it answers null.
 */
object LazyProvider {
    /** The function that produces the value. */
    @JvmStatic
    var supplier: () -> Any? = { null }
}
