package streams

/** The time limit of a stream operation (0 = none); subclasses react when it runs out. */
open class CategoryConverter {
    @JvmField
    var timeoutNanos: Long = 0L

    /** Called when an operation ran past its limit. */
    open fun timedOut() {}
}
