/*
 * Builds a no-argument callback whose action depends on kind. Kind 0 calls
 * activity.loadNews(false) and returns Unit. Any other kind creates a NewsAdapter, links its hooks
 * to NewsMidClickHandler kinds 7, 8 and 9, adds a scroll-tracking chain to the activity's
 * RecyclerView, and returns that adapter.
 */
package news.list

import app.data.AdRevenueTracker
import com.web.devbroodyy.max.browser.databinding.ActivityNewsMidBinding
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import news.adapter.NewsAdapter
import news.adapter.ScrollTracker
import news.adapter.ScrollTrackerListener

class NewsMidAdapterFactory(val activity: NewsMidActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val noId = NewsMidActivity.NO_ID
            activity.loadNews(false)
            Unit
        }

        else -> {
            val noId = NewsMidActivity.NO_ID
            val adapter = NewsAdapter()
            // Load-more reuses this class with kind 0, so triggering it calls
            // activity.loadNews(false).
            adapter.onLoadMore = NewsMidAdapterFactory(activity, 0)
            adapter.onDelete = NewsMidClickHandler(activity, 7)
            adapter.onItemClick = NewsMidClickHandler(activity, 8)
            adapter.onFeedback = NewsMidClickHandler(activity, 9)

            // The cast requires the activity's binding to be an ActivityNewsMidBinding; any other
            // type throws ClassCastException.
            val recyclerView = (activity.binding as ActivityNewsMidBinding).recyclerView
            val handler = NewsMidClickHandler(activity, 10)

            // Scroll events pass through ScrollTrackerListener and ScrollTracker to an
            // AdRevenueTracker. That tracker is built with the kind 10 handler, this adapter, the
            // RecyclerView and 25.
            recyclerView.addOnScrollListener(
                ScrollTrackerListener(
                    ScrollTracker(
                        AdRevenueTracker(handler, adapter, recyclerView, 25)
                    )
                )
            )

            adapter.onAttach = NewsAdapterAttachAction(10, adapter, activity)

            adapter
        }
    }
}
