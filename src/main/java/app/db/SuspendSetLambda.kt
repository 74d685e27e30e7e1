/*
 * On invoke, suspends on valueSource.read() and stores the result in source.
 */
package app.db

import app.holder.ValueHolder

private class SuspendSetLambda(
	private val source: ValueHolder<Any?>,
	private val valueSource: CacheReadTask,
) {
	suspend operator fun invoke() {
		source.value = valueSource.read()
	}
}
