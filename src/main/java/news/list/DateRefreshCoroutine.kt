/*
 * Brings each article's flagged state in line with CacheWriteTask.needsUpdate for its dateKey and
 * rebinds only the rows that changed; for example, if just indices 2 and 5 flip, only those two
 * rows are notified.
 */
package news.list

import app.data.NewsArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewsCategoryFragment.refreshDates() {
  val changedIndices = ArrayList<Int>()
  val currentList = this.adapter.getCurrentList()

  for ((index, item) in currentList.withIndex()) {
    if (item is NewsArticle) {
      CacheWriteTask.needsUpdate(item.dateKey()).let { isFlagged ->
        if (item.isFlagged() != isFlagged) {
          item.setFlagged(isFlagged)
          changedIndices.add(index)
        }
      }
    }
  }

  if (changedIndices.isNotEmpty()) {
    // Notifications are posted on the main dispatcher, as RecyclerView requires; the loop above
    // runs in the caller's context.
    withContext(Dispatchers.Main) {
      for (index in changedIndices) {
        adapter.notifyItemChanged(index)
      }
    }
  }
}
