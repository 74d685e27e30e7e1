/*
 * Asks the fragment for another page while the user scrolls down near the end of the list, except
 * during a search.
 */
package news.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val fragment: NewsCategoryFragment) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    if (dy > 0) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      val itemCount = layoutManager.itemCount
      val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
      // Load the next page once the last five items come into view.
      if (!fragment.isSearching) {
        // For example, with 20 items, reaching position 15 calls refreshNews(false); each further
        // downward scroll event that still meets this calls it again.
        if (lastVisibleItem >= (itemCount - 5).toInt()) {
          fragment.refreshNews(false)
        }
      }
    }
  }
}
