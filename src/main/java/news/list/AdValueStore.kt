package news.list

import com.web.devbroodyy.max.browser.databinding.FragmentNewsItemBinding

/**
 * The visible-range callback of a news category page: loads the native ads of the ad rows in the
 * range `[first, last]` (the adapter skips other rows and rows loaded within 10 s).
 */
class AdValueStore(val fragment: NewsCategoryFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(range: Any?) {
        val positions = range as? List<*> ?: return
        val first = (positions.firstOrNull() as? Number)?.toInt() ?: return
        val last = (positions.lastOrNull() as? Number)?.toInt() ?: return
        val binding = fragment.binding as? FragmentNewsItemBinding ?: return
        for (position in first..last) {
            fragment.adapter.loadAdAt(position, binding.recyclerView)
        }
    }
}
