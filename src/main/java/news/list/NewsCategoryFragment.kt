/*
 * Shows one news category's feed in a RecyclerView, with swipe-to-refresh, a scroll-to-top button
 * and a header that starts hidden. initData subscribes to the NewsEvent bus stream and to the view
 * model's list data, passes this page's position and category id to the view model, then calls
 * loadData. loadData checks connectivity and either starts a load or shows the no-network layout.
 * showState switches among the loading, empty, no-network and content layouts, inflating the empty
 * and no-network stubs on first use. onResume loads pending ads, refreshes the last changed row,
 * retries once the network is back, and reloads when needsReload is set.
 */
package news.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.ui.base.BaseBindingFragment
import app.startup2.ObserverDispatcher
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.FragmentNewsItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListHeaderBinding
import com.web.devbroodyy.max.browser.databinding.LayoutNewsItemEmptyBinding
import com.web.devbroodyy.max.browser.databinding.LayoutNewsItemNoNetworkBinding
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import com.jeremyliao.liveeventbus.LiveEventBus
import events.NewsEvent
import news.adapter.NewsFeedAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.browser.work.MultiActionLambda
import app.anim.SwipeRefreshListener
import app.news.model.NewsState as LoadState
import app.data.NewsAdEntry
import app.data.NewsCategory
import app.task.FunctionObserver
import app.util2.AdHelper
import views.setOnSingleClickListener

class NewsCategoryFragment : BaseBindingFragment<FragmentNewsItemBinding, NewsVM>() {
    
    /**
     * Set to true by refreshNews.
     */
    var isSearching = false
    /**
     * Result of the last connectivity check; onResume retries a load only while this is false, and
     * the retry tap sets it to true.
     */
    var hasNetwork = false
    /**
     * Index of this page in the pager, assigned by NewsListCallback when the page is created and
     * passed to the view model in initData.
     */
    var position = 0
    /**
     * Read once in onResume, which clears it before starting a background reload.
     */
    var needsReload = false
    /** Another name for [needsReload], set when a NewsEvent asks the page to reload. */
    var needsRefresh: Boolean
        get() = needsReload
        set(value) {
            needsReload = value
        }
    var scrollPosition = 0
    /**
     * A null category falls back to id 0L in initData.
     */
    var category: NewsCategory? = null
    /**
     * Built on first access through the adapter property below, which casts the lazy value to
     * NewsFeedAdapter.
     */
    val adapterLazy = lazy(NewsListInitializer(this, 1))
    val adapter: NewsFeedAdapter
        get() = adapterLazy.value as NewsFeedAdapter
    /**
     * Index where withAdPlaceholder last inserted an ad entry (0 or 1); left unchanged when
     * nothing is inserted.
     */
    var headerPosition = 0
    /**
     * Cast to ItemNewsListHeaderBinding in setupViews.
     */
    val headerBinding = lazy(NewsListInitializer(this, 0))
    
    /**
     * Null until showState first needs this layout; caching the binding keeps the stub from being
     * inflated a second time.
     */
    var noNetworkBinding: LayoutNewsItemNoNetworkBinding? = null
    var emptyBinding: LayoutNewsItemEmptyBinding? = null
    
    /**
     * Set to true each time loadOffline starts a load.
     */
    var isFallbackLoad = false
    
    override val isCacheEnabled: Boolean = true
    
    override fun setupViews(view: View) {
        super.setupViews(view)
        // Captured before apply because inside that block a bare adapter would refer to the
        // RecyclerView's own adapter property.
        val adapterInstance = adapter
        binding.recyclerView.apply {
            this.adapter = adapterInstance
            
            addOnScrollListener(LoadMoreScrollListener(this@NewsCategoryFragment))
            
            // With no item animator, row updates such as the notifyItemChanged in onResume redraw
            // without change animations.
            this.itemAnimator = null
        }
        
        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(context, R.color.background_color)
            )
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.ic_color)
            )
            setOnRefreshListener(SwipeRefreshListener(this, this@NewsCategoryFragment, 7))
        }
        
        binding.fabUp.setOnSingleClickListener { view1 ->
            binding.recyclerView.scrollToPosition(0)
        }
        
        val headerBinding = headerBinding.value as ItemNewsListHeaderBinding
        
        // The header starts hidden, and the observer registered below receives this binding.
        headerBinding.root.visibility = View.GONE
        
        // The header's tvMore behaves like the fab and jumps the list back to the first row.
        headerBinding.tvMore.setOnSingleClickListener { searchView ->
            binding.recyclerView.scrollToPosition(0)
        }
        
        viewModel.headerNewsData().observe(this@NewsCategoryFragment, FunctionObserver(20, MultiActionLambda(19, headerBinding, this@NewsCategoryFragment)))
    }
    
    // Inserts an ad entry at the header slot when ads are enabled and the list is long enough.
    fun withAdPlaceholder(items: List<Any>, isAd: Boolean): List<Any> {
        // For example, with isAd false the index is 1, so a 3-item list becomes 4 items with the
        // NewsAdEntry at index 1. A 1-item list, or an empty one, gets no entry.
        val shouldInsert = AdManager.isOpenAdAvailable()
        val insertIndex = if (isAd) 0 else 1
        val hasEnough = items.size > insertIndex
        
        return if (shouldInsert && hasEnough) {
            // The input list is copied and not modified; when nothing is inserted, the same list
            // instance is returned.
            val updatedList = ArrayList<Any>(items.size + 1)
            updatedList.addAll(items)
            headerPosition = insertIndex
            updatedList.add(insertIndex, NewsAdEntry())
            updatedList
        } else {
            items
        }
    }
    
    override fun initData() {
        // The bus key is NewsEvent's fully qualified class name, and the observer is bound to this
        // fragment's lifecycle.
        val eventName = NewsEvent::class.java.name
        
        val eventStream = LiveEventBus.get<Any>(eventName)
        val observer = ObserverDispatcher(this, 12)
        eventStream.observe(this, observer)
        
        viewModel.newsListData().observe(this, FunctionObserver(20, DateRefreshHandler(this)))
        
        // Position and category id go to the view model before loadData starts the first load.
        viewModel.setPosition(position)
        
        val categoryId = category?.categoryId ?: 0L
        viewModel.setCategoryId(categoryId)
        
        adapter.lastRefresh = categoryId
        
        loadData()
    }
    
    fun refreshNews(isSearching: Boolean) {
        this@NewsCategoryFragment.isSearching = true
        viewModel.loadNews("", isSearching)
    }
    
    fun loadData() {
        hasNetwork = AdHelper.isNetworkAvailable(context)
        // LOADING is shown first on both paths, so the no-network layout replaces the loading view
        // only after the check fails.
        showState(state = LoadState.LOADING)
        
        if (hasNetwork) {
            // prepareLoad runs before loadOffline resets the page and requests data.
            viewModel.prepareLoad()
            loadOffline()
        } else {
            val coroutineScope = lifecycleScope
            // Shown through lifecycleScope, so the coroutine is cancelled if the fragment is
            // destroyed before it runs.
            coroutineScope.launch {
                showState(LoadState.NO_NETWORK)
            }
        }
    }
    
    fun loadOffline() {
        // Resets the page before the request, so the load starts again from the first page; the
        // initial load, the retry tap and onResume recovery all use this path.
        viewModel.resetPage()
        isFallbackLoad = true
        val contentType = null
        val localOnly = false
        viewModel.loadNews(contentType, localOnly)
    }
    
    // Switches between the loading, empty, no-network and content layouts.
    fun showState(state: LoadState) {
        state.toString()
        binding.apply {
            // Each branch sets all three views, so only one state is visible: LOADING shows
            // scrollView, EMPTY shows the empty container, NO_NETWORK shows the no-network
            // container, and CONTENT hides all three so the list shows.
            when (state) {
                LoadState.EMPTY -> {
                    if (this@NewsCategoryFragment.emptyBinding == null) {
                        val emptyBinding = LayoutNewsItemEmptyBinding.bind(firstStub.inflate())
                        this@NewsCategoryFragment.emptyBinding = emptyBinding
                    }
                    this.scrollView.visibility = View.GONE
                    // The !! cannot fail here because the binding was assigned just above if it
                    // was missing.
                    this@NewsCategoryFragment.emptyBinding!!.container.visibility = View.VISIBLE
                    this@NewsCategoryFragment.noNetworkBinding?.container?.visibility = View.GONE
                }
                
                LoadState.NO_NETWORK -> {
                    if (noNetworkBinding == null) {
                        val noNetBinding = LayoutNewsItemNoNetworkBinding.bind(secondStub.inflate())
                        // The retry tap is wired once, when the stub is first inflated, and it
                        // reloads without checking connectivity again.
                        noNetBinding.noNetwork.root.setOnSingleClickListener { retryView ->
                            hasNetwork = true
                            showState(LoadState.LOADING)
                            loadOffline()
                        }
                        this@NewsCategoryFragment.noNetworkBinding = noNetBinding
                    }
                    this@NewsCategoryFragment.noNetworkBinding!!.container.visibility = View.VISIBLE
                    this.scrollView.visibility = View.GONE
                    this@NewsCategoryFragment.emptyBinding?.container?.visibility = View.GONE
                }
                
                LoadState.CONTENT -> {
                    this.scrollView.visibility = View.GONE
                    this@NewsCategoryFragment.emptyBinding?.container?.visibility = View.GONE
                    this@NewsCategoryFragment.noNetworkBinding?.container?.visibility = View.GONE
                }
                
                LoadState.LOADING -> {
                    this.scrollView.visibility = View.VISIBLE
                    this@NewsCategoryFragment.emptyBinding?.container?.visibility = View.GONE
                    this@NewsCategoryFragment.noNetworkBinding?.container?.visibility = View.GONE
                }
            }
        }
    }
    
    override fun onDestroy() {
        // Each loaded ad is destroyed before the fragment's own teardown.
        adapter?.loadedAds?.forEach { ad ->
            ad?.destroy()
        }
        super.onDestroy()
    }
    
    override fun onResume() {
        super.onResume()
        
        val adapterInstance = adapter
        val binding = this.binding
        val newsList = binding.recyclerView
        
        val pendingPositions = adapterInstance.pendingAds
        if (pendingPositions != null && pendingPositions.isNotEmpty()) {
            try {
                val positionIterator = pendingPositions.iterator()
                while (positionIterator.hasNext()) {
                    val position = positionIterator.next() as Number
                    val posInt = position.toInt()
                    // Ads whose loading was deferred are loaded now against the visible list.
                    adapterInstance.loadAdAt(posInt, newsList)
                }
                // Cleared only after every position has loaded. If one throws, the error is
                // printed and the set keeps its positions for the next resume.
                pendingPositions.clear()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        
        val lastPosition = adapterInstance.lastPosition
        // -1 means no row is waiting for a refresh; any failure from the notify is swallowed, and
        // the marker is reset either way.
        if (lastPosition != -1) {
            runCatching {
                adapterInstance.notifyItemChanged(lastPosition)
            }
            adapterInstance.lastPosition = -1
        }
        
        if (!hasNetwork) {
            // Network recovery: a page that last saw no network starts a fresh load once
            // connectivity returns.
            if (AdHelper.isNetworkAvailable(context)) {
                hasNetwork = true
                showState(LoadState.LOADING)
                loadOffline()
            }
        }
        
        if (needsReload) {
            // Cleared before launching, so a later resume does not reload again; the load runs on
            // the IO dispatcher.
            needsReload = false
            val lifecycleScope = this.lifecycleScope
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.loadNews(null, false)
            }
        }
    }
}
