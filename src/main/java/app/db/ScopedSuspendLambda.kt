/*
 * Suspending call that passes the holder's value, read at invoke time, to function.
 */
package app.db

import app.holder.ValueHolder

private class ScopedSuspendLambda(
	private val function: suspend (Any?) -> Any?,
	private val holder: ValueHolder<Any?>,
) {
	suspend operator fun invoke(): Any? = function(holder.value)
}
