/*
 * Adapts a BookmarkStatus block into a suspending no-argument function returning its result.
 */
package app.dispatch

class SuspendBlockCall(private val block: BookmarkStatus) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? = block()
}
