/*
 * Adds exception to cause's suppressed list through the reflected method, and does nothing when
 * that method was not found.
 */
package app.util.throwable

open class ThrowableSuppressor {
    constructor()

    constructor(variant: Int)

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressReflection.addSuppressedMethod?.invoke(cause, exception)
    }
}
