/*
 * Puts one BookmarkListItem into a coroutine context as an element that is found under the single
 * shared KEY instance.
 */
package app.db

import app.context.ConnectionKey
import kotlin.coroutines.CoroutineContext

internal class ConnectionContext(
	val connectionWrapper: BookmarkListItem,
) : CoroutineContext.Element {

	companion object {
		@JvmField
		val KEY = ConnectionKey()
	}

	override val key: CoroutineContext.Key<*>
		get() = KEY

	/**
	 * Folding calls the operation once, on this element only.
	 */
	override fun <R : Any?> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
		operation(initial, this)
}
