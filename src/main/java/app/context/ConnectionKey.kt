package app.context

import kotlin.coroutines.CoroutineContext

/** The coroutine-context key under which a database connection travels with a coroutine. */
class ConnectionKey : CoroutineContext.Key<CoroutineContext.Element>
