/*
 * Waits 200 ms, then has the adapter load an ad at list position 1; checkNotNull throws if the
 * binding is gone by then.
 */
package news.list

import com.web.devbroodyy.max.browser.databinding.FragmentNewsItemBinding
import kotlinx.coroutines.delay

internal suspend fun NewsCategoryFragment.delayedListRefresh() {
  delay(200L)
  val adapter = this.adapter
  val newsList = (checkNotNull(this.binding) as FragmentNewsItemBinding).recyclerView
  adapter.loadAdAt(1, newsList)
}
