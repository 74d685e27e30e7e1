/*
 * Acts as a callback for NewsListActivity in which the action code picks one of three behaviours:
 * 0 rebuilds the category pages from a list, 1 goes back, and any other value moves the pager to
 * an index. Action 0 creates one NewsCategoryFragment per category, puts them in the activity's
 * list and the pager adapter, sets up the pager, copies category names into the tab adapter, moves
 * the tab highlight, stores the selected item id in Formats and registers a page change callback.
 * The data argument must match the action: a List<NewsCategory>, a View or an Int.
 */
package news.list

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.web.devbroodyy.max.browser.databinding.ActivityNewsListBinding
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import app.data.NewsCategory

class NewsListCallback(
    val activity: NewsListActivity,
    val action: Int
) : Function1<Any?, Unit> {
    
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                // Unchecked cast; action 0 expects the full category list.
                val categories = data as List<NewsCategory>
                val tag = NewsListActivity.STATE_NONE
                
                val categoryCount = categories.size
                // Logs a Crashlytics breadcrumb with the category count, for example
                // "a-showNewsData 5".
                val workName = "a-showNewsData $categoryCount"
                FirebaseCrashlytics.getInstance().log(workName)
                
                val allFragments = activity.items
                // The activity's list is cleared first, so it holds only the new pages.
                allFragments.clear()
                
                val categorySize = categories.size
                val fragmentList = ArrayList<NewsCategoryFragment>(categorySize)
                
                val categoryIterator = categories.iterator()
                // Positions count from 0, so three categories give pages 0, 1 and 2, matching
                // their pager indices.
                var position = 0
                
                for (categoryItem in categoryIterator) {
                    val newsCategoryFragment = NewsCategoryFragment()
                    newsCategoryFragment.position = position
                    newsCategoryFragment.category = categoryItem
                    fragmentList.add(newsCategoryFragment)
                    position++
                }
                
                allFragments.addAll(fragmentList)
                
                val bindingField = this.activity
                val binding = bindingField.binding as ActivityNewsListBinding
                
                val adapterField = activity.headerAdapter
                val vm = binding.viewPager
                
                // An existing adapter is reused by swapping its fragment list and notifying it.
                // Otherwise a new adapter is built on the activity's fragment manager and
                // lifecycle and stored on the activity, so the next call takes the reuse branch.
                if (adapterField != null) {
                    // Update existing adapter
                    val existingList = adapterField.fragments
                    existingList.clear()
                    existingList.addAll(allFragments)
                    adapterField.notifyDataSetChanged()
                } else {
                    // Create new adapter
                    val supportManager = activity.supportFragmentManager
                    val lifecycle = activity.lifecycle
                    
                    val newAdapter = NewsPagerAdapter(supportManager, lifecycle)
                    
                    val adapterList = newAdapter.fragments
                    
                    adapterList.clear()
                    adapterList.addAll(allFragments)
                    newAdapter.notifyDataSetChanged()
                    
                    activity.headerAdapter = newAdapter
                    vm.setAdapter(newAdapter)
                }
                
                // Keeps one page on each side alive, turns off saving the pager's view state, and
                // jumps to the activity's selected page without animation.
                vm.setOffscreenPageLimit(1)
                vm.setSaveEnabled(false)
                vm.setCurrentItem(activity.selectedPosition, false)
                
                val tabAdapter = activity.newsAdapter
                if (tabAdapter != null) {
                    // Extract tab titles
                    val tabTitles = ArrayList<String>()
                    
                    val titleIterator = categories.iterator()
                    while (true) {
                        if (!titleIterator.hasNext()) break
                        val catCategory = titleIterator.next()
                        val categoryName = catCategory.name
                        // Categories with a null name add no tab, so names "A", null, "C" give two
                        // tabs.
                        if (categoryName != null) {
                            tabTitles.add(categoryName)
                        }
                    }
                    
                    val titlesList = tabAdapter.tabs
                    titlesList.clear()
                    titlesList.addAll(tabTitles)
                    tabAdapter.notifyDataSetChanged()
                }
                
                val selectedAdapter = activity.newsAdapter
                if (selectedAdapter != null) {
                    val newPosition = activity.selectedPosition
                    
                    val oldPosition = selectedAdapter.selectedPosition
                    
                    val selectedIndex = newPosition
                    selectedAdapter.selectedPosition = selectedIndex
                    
                    // Both the old and new rows are notified, so the old tab loses its highlight
                    // and the new one gains it.
                    selectedAdapter.notifyItemChanged(oldPosition)
                    
                    selectedAdapter.notifyItemChanged(selectedIndex)
                }
                
                val formatState = Formats
                
                val stateValue = formatState.dateFormat
                val activityAdapter = activity.headerAdapter
                
                // Item id of the selected page, or 0L when there is no adapter, stored in
                // Formats.selectedItemId.
                val newsCategoryFragment = activityAdapter
                    ?.getItemId(activity.selectedPosition)
                    ?: 0L
                
                formatState.selectedItemId = newsCategoryFragment
                
                val callback = NewsPageChangeCallback(activity, binding)
                
                // A new NewsPageChangeCallback is registered on each call with action 0.
                vm.registerOnPageChangeCallback(callback)
                
                return
            }
            
            1 -> {
                // Action 1 only casts the clicked view before navigating back.
                val view = data as View
                val tag = NewsListActivity.STATE_NONE
                activity.onBackPressed()
            }
            
            else -> {
                // Any other action expects the tab index and moves the pager there using
                // setCurrentItem's default smooth scroll.
                val selectedIndex = data as Int
                val tag = NewsListActivity.STATE_NONE
                val binding = activity.binding as ActivityNewsListBinding
                val viewPager = binding.viewPager
                val currentItem = viewPager
                currentItem.setCurrentItem(selectedIndex)
            }
        }
    }
}
