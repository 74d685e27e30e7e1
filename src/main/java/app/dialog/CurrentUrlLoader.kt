package app.dialog

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the bookmark of the current page's address [url] and shows the add or delete bookmark
 * choice in [dialog] ([loadBrowserData], launched by ToolDialog.initView).
 */
class CurrentUrlLoader(
    private val url: Ref.ObjectRef<String>,
    private val dialog: ToolDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBrowserData(url.element ?: "", dialog)
}
