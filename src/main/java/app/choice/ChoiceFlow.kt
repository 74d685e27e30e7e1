package app.choice

import kotlinx.coroutines.flow.Flow

/** The upstream flow of values (config changes) that the throttled watcher re-emits. */
typealias ChoiceFlow = Flow<Any?>
