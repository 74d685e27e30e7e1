/*
 * Asks for more news while scrolling downward. It calls loadNews(false) when no refresh is running
 * and the last visible position is within five of the item count. With 30 items, a last visible
 * position of 25 triggers a load and 24 does not.
 */
package news.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity

class NewsMidScrollListener(val activity: NewsMidActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            // The !! requires a LinearLayoutManager to be set, or a NullPointerException is
            // thrown.
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
            val totalItemCount = layoutManager!!.getItemCount()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            if (!activity.isRefreshing && lastVisibleItem >= totalItemCount - 5) {
                activity.loadNews(false)
            }
        }

    }
}
