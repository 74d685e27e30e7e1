package Pa

import kotlinx.coroutines.CoroutineScope

/**
 * Background work of the home page, by [kind]: 2 refreshes the saved shortcuts from the database
 * (after the home page's memory and storage texts were updated).
 */
class HomeLoadBlock(private val kind: Int, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) registry.ShortcutRegistry.refresh()
    }
}
