/*
 * Routes results and events to RecommendWebsitesActivity by a fixed code. Code 0 goes back. Code 1
 * takes the grid rows, stops the refresh indicator, sizes the trailing padding row and submits the
 * rows to DetailAdapter. Code 2 takes the categories, stops the indicator, selects the first
 * category and submits the list to CategoryAdapter. Any other code calls onViewClicked.
 */
package web.recommend.adapter

import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import app.data.ListItem
import app.recommend.data.WebsiteCategory as WebSiteCategory
import util.Dimens
import kotlin.math.ceil

class RecommendCallback(
    val element: RecommendWebsitesActivity,
    val function: Int
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (function) {
            0 -> {
                this.element.onBackPressed()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = item as ArrayList<ListItem>
                (element.binding as ActivityRecommendWebsitesBinding).recommendRefreshLayout.isRefreshing = false
                // Walks backward to find the last itemType 1 row. index stays -1 if there is none.
                var index = -1
                val iterator = items.listIterator(items.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().itemType == 1) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        index = iterator.nextIndex()
                        break
                    }
                }

                val detailAdapter =
                    (element.binding as ActivityRecommendWebsitesBinding).recommendRecyclerView1.adapter as DetailAdapter
                // rows of two sites after the last header
                val rowCount = ceil((items.size - index - 2).toFloat() / 2f).toInt()
                // Each row counts as 30 + 14 dp, plus 60 dp and 10 dp between rows. Two rows give
                // 88 + 60 + 10 = 158 dp. The padding row gets the list's height minus that amount.
                detailAdapter.bottomHeight =
                    (element.binding as ActivityRecommendWebsitesBinding).recommendRecyclerView1.height - Dimens.dp2px(rowCount * (30 + 14) + 60 + (rowCount - 1) * 10)
                detailAdapter.submitList(items)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = item as ArrayList<WebSiteCategory>
                (element.binding as ActivityRecommendWebsitesBinding).recommendRefreshLayout.isRefreshing = false

                val categoryAdapter =
                    (element.binding as ActivityRecommendWebsitesBinding).recommendRecyclerView.adapter as CategoryAdapter
                // An empty list leaves selectedId unchanged. A first category with a null id
                // selects 0.
                if (items.size > 0) {
                    categoryAdapter.selectedId = items.get(0).id ?: 0L
                }
                categoryAdapter.submitList(items)
            }
            else -> {
                this.element.onViewClicked()
            }
        }
    }
}
