package news.list

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity

/**
 * Fades the top bar's title in as the article's own title row scrolls away, and shows the to-top
 * button past the third row.
 */
class TodayHistoryScrollListener(val activity: TodayHistoryDetailActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val title = activity.binding.textView6
        val alpha = if (first > 0) {
            255
        } else {
            val row = manager.findViewByPosition(0)
            if (row == null || row.height == 0) 0 else (255 * (-row.top).coerceIn(0, row.height) / row.height)
        }
        title.setTextColor(Color.argb(alpha, 255, 255, 255))
        activity.binding.fabUp.visibility = if (first > 2) android.view.View.VISIBLE else android.view.View.GONE
    }
}
