package history

import app.data.QuickIcon
import app.util2.DeepLinkParser
import app.util2.FindQuickIconTask
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher
import holders.ValueHolder
import scopes.MainDispatcherHolder

/**
 * Finds a quick icon for the icon source on the IO dispatcher, then falls back to parsing an icon
 * name from it. The image is then bound on the main dispatcher. titleData.value must be a String,
 * or the cast throws.
 */
suspend fun loadTitle(
    titleData: ValueHolder, binding: ItemHistoryBinding,
    urlData: ValueHolder, self:String,
    bgColor: Int
) {
    val quickIcon0 = CoroutineLauncher.withContext(
        AppDispatchers.io, FindQuickIconTask(titleData.value as String, null)
    ) as QuickIcon?
    val aIconName = quickIcon0?.name ?: DeepLinkParser.parseIconName(titleData.value as String)
    CoroutineLauncher.withContext(MainDispatcherHolder.main,
        BindBookmarkImageCoroutine(
            binding,
            aIconName, urlData, self,
            bgColor, null
        )
    )
}
