package news.list

import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity

/**
 * Lazy parts and callbacks of the today-in-history article page: 0 the back interstitial closed
 * (leave the page), 1 the title adapter, 2 the body adapter, 3 the empty placeholder, 4 the
 * loading placeholder.
 */
class TodayHistoryDetailClickListener(val activity: TodayHistoryDetailActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.onAdClosed()
        1 -> TodayHistoryAdapter(activity)
        2 -> TodayHistoryItemAdapter(activity)
        3 -> TodayHistoryStateAdapter(false)
        else -> TodayHistoryStateAdapter(true)
    }
}
