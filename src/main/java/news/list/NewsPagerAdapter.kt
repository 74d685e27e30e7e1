package news.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the news list, one [NewsCategoryFragment] per category. A page's item id is its
 * category id, which Formats.selectedItemId compares with the feed's to let only the page on
 * screen load ads.
 */
class NewsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    val fragments: MutableList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long {
        val fragment = fragments.getOrNull(position) as? NewsCategoryFragment ?: return RecyclerViewNoId
        return fragment.category?.categoryId ?: position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean = fragments.indices.any { getItemId(it) == itemId }

    companion object {
        private const val RecyclerViewNoId = -1L
    }
}
