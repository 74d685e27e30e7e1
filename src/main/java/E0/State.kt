package E0

/**
 * What an in-memory cache of a stored value holds: nothing read yet, a failed read, the data
 * with the [version] it was read at, or a final state that is never replaced.
 */
sealed class State<T>(@JvmField val version: Int)

/** Nothing has been read yet. */
object UnInitialized : State<Any?>(-1)

/** The last read failed with [error]. */
class ReadException<T>(@JvmField val error: Throwable, version: Int) : State<T>(version)

/** The value [value] as read at [version]. */
class Data<T>(@JvmField val value: T, @JvmField val hashCode: Int, version: Int) : State<T>(version)

/** The store was closed (or failed for good) with [finalException]. */
class Final<T>(@JvmField val finalException: Throwable) : State<T>(Int.MAX_VALUE)
