package history

import app.data.QuickIcon
import app.util2.DeepLinkParser
import app.util2.FindQuickIconTask
import com.web.devbroodyy.max.browser.databinding.ItemHistoryBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds a quick icon for the icon source on the IO dispatcher, then falls back to parsing an icon
 * name from it. The image is then bound on the main dispatcher. titleData.element must be a String,
 * or the cast throws.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadTitle(
    titleData: Ref.ObjectRef<Any?>, binding: ItemHistoryBinding,
    urlData: Ref.ObjectRef<Any?>, self:String,
    bgColor: Int
) {
    val quickIcon0 = withContext(
        Dispatchers.IO, FindQuickIconTask(titleData.element as String, null) as suspend CoroutineScope.() -> Any?
    ) as QuickIcon?
    val aIconName = quickIcon0?.iconUrl ?: DeepLinkParser.parseIconName(titleData.element as String)
    withContext(Dispatchers.Main,
        BindBookmarkImageCoroutine(
            binding,
            aIconName, urlData, self,
            bgColor, null
        ) as suspend CoroutineScope.() -> Any?
    )
}
