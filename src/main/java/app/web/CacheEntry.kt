package app.web

import kotlinx.coroutines.flow.FlowCollector

/** Takes the reply of a fire-and-forget report (the error-url record); nothing is kept. */
object CacheEntry : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
