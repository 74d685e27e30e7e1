package newslist

import android.widget.TextView
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.bridge.TaskRunnable
import news.list.PredictionItem
import kotlin.coroutines.resume

/**
 * Lays [text] out in [textView] (the page's hidden measuring text view), cuts it into paragraphs of
 * 12 lines with ad rows between them and splits them at the keyword headings (none are known
 * here), and posts the rows after [head] (the title rows) as the page's content.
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
            // The split itself (paragraphs, then keyword headings) appends to the title rows and
            // posts them (TaskRunnable kind 23).
            val rows = ArrayList<PredictionItem>()
            head.filterIsInstanceTo(rows)
            TaskRunnable(vm, textView, LinkedHashMap<String, String>(), rows, 23).run()
        }
    }
}
