package newslist

import android.widget.TextView
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import news.list.PredictionItem
import news.list.PredictionSubclass
import kotlin.coroutines.resume

/**
 * Lays [text] out in [textView] (the page's hidden measuring text view), cuts it into paragraphs of
 * 12 lines with ad rows between them, and posts the rows after [head] (the title rows) as the
 * page's content.
 */
class RenderTextBlock(
    val text: String,
    val textView: TextView,
    val vm: TodayHistoryDetailVM,
    val head: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            textView.text = text
            // The line count is known only after the next layout pass.
            suspendCancellableCoroutine<Unit> { cont -> textView.post { cont.resume(Unit) } }
            val paragraphs = ArrayList<PredictionItem>()
            if (text.isNotBlank() && !vm.fillParagraphs(textView, paragraphs) && paragraphs.isEmpty()) {
                paragraphs.add(PredictionSubclass(text))
            }
            val rows = ArrayList<PredictionItem>()
            head.filterIsInstanceTo(rows)
            rows.addAll(paragraphs)
            vm.contentData.value = rows
        }
    }
}
