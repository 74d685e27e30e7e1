/*
 * Builds the browser home page as a FrameLayout around a pull-to-refresh news RecyclerView, with a
 * separately inflated header handed to the feed adapter as its footerContainer. The header holds a
 * search bar, a four-column shortcut grid that can be dragged, four entry tiles and storage and
 * memory hints. The init block wires the click, refresh, layout, scroll and prefetch listeners and
 * seeds the feed with three placeholder entities. The lazily read hasDeepLinkOccurred flag picks
 * the tile labels, whether the hints are computed, and which screen a tile or article opens.
 * setNaviData fills the shared ShortcutRegistry list and the grid from it, and the companion
 * helpers handle taps on shortcuts, tiles and articles.
 */
package com.web.devbroodyy.max.browser.ui.web.widget

import Aa.ContextClickAction
import Ba.ActionInvoker
import Ba.DismissAction
import D9.SearchBarTap
import app.data.ListItem
import app.data.NaviData
import D9.NewsAdEntry
import app.data.NewsArticle
import D9.HeaderSearchBarTap
import D9.StatusItem
import webhome.WebHomeCallback
import app.browser.actions.WebFragment
import shortcut.ShortcutListAdapter
import app.browser.work.MultiActionLambda
import K3.DateFormats
import app.callback.CallbackDispatcher
import registry.ShortcutRegistry
import Mb.CoroutineLauncher
import drag.SwipeDragCallback
import Pa.HomeClickListener
import Pa.HomeLoadBlock
import Pa.ScrollGlobalListener
import Pa.ScrollTracker
import Pa.WebHomeRef
import startup.AppInitializer
import app.util2.AdLoader
import app.util2.AppUtils
import app.util2.MmkvStore
import app.settings.TabManager
import app.ui.base.BaseActivity
import U2.FeedLoadMoreCheck
import views.ViewUtils
import popup.PopupMenu
import ads.AdManager
import app.device.DeviceStats
import h7.NavigationHelper
import ja.EndFlowSource
import news.list.Formats
import news.adapter.NewsFeedAdapter
import news.adapter.PrefetchHelper
import news.adapter.PrefetchScrollListener
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeaderBinding
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import com.web.devbroodyy.max.browser.ui.task.TaskActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Must be created with a BaseActivity context, because init and refreshAll cast context to it.
 */
class WebHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * Scroll distance of the feed's first row; refreshAll switches to a status bar that follows
     * night mode and shows binding.container once that row's top has moved at least this far.
     */
    private val statusBarThreshold = AdLoader.dp(115)
    /**
     * Built on first read of adapter, whose getter casts the produced value to
     * ShortcutListAdapter.
     */
    private val adapterLazy = lazy(ActionInvoker(17))
    /**
     * Backing field shared by popup and contextPopup; onPopupItemClick dismisses whatever it
     * holds.
     */
    internal var popupMenu: PopupMenu? = null

    /** The shortcut popup while it is open (same as popupMenu). */
    var popup: Any?
        get() = popupMenu
        set(value) {
            // The cast throws ClassCastException for a value that is neither null nor a PopupMenu.
            popupMenu = value as PopupMenu?
        }

    /** The shortcut popup while it is open, as the shortcut drag stores and closes it. */
    var contextPopup: PopupMenu?
        get() = popupMenu
        set(value) {
            popupMenu = value
        }

    /** Told when the shortcut popup closes: (item, view, chosen); (null, null, false) on dismiss. */
    var selectionCallback: ((Any?, Any?, Boolean) -> Unit)? = null
    internal var lastRefresh = 0L
    /**
     * Starts at 1; delta sets it to 2 when it inserts an ad entry at index 1.
     */
    internal var extraIndex = 1
    /**
     * Set by openNewsItem to the adapter position of the article that was opened.
     */
    internal var clickedPosition = -1
    internal var currentPage = 0
    /** Loads a news page: (category, page token, first page). */
    var loadNews: ((Any?, Any?, Any?) -> Unit)? = null
    /**
     * Run by the third tile when no deep link has occurred; null makes that tap do nothing.
     */
    var clickFile: (() -> Unit)? = null
    /**
     * Run by the second tile in the same no-deep-link case; null makes that tap do nothing.
     */
    var clickShort: (() -> Unit)? = null
    /**
     * A lazy value is computed once, so tile labels and targets stay fixed for this view's
     * lifetime.
     */
    private val deepLinkLazy = lazy(ActionInvoker(18))
    /**
     * headEntity, anchorEntity and emptyEntity are the three rows the feed starts with, in that
     * order.
     */
    var headEntity = StatusItem(2)
    var anchorEntity = StatusItem(6)
    var emptyEntity = StatusItem(5)
    /**
     * Attached to this view at once; the header below is inflated with this as parent only for
     * layout params and is placed by the feed adapter instead.
     */
    var binding: ViewWebHomeBinding = ViewWebHomeBinding.inflate(LayoutInflater.from(context), this, true)
    var headerBinding: ViewWebHomeHeaderBinding =
        ViewWebHomeHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    var lastToken: String? = null

    /** The feed row to redraw when the home page shows again ([clickedPosition]); -1 none (WebFragment). */
    var pendingNotifyPosition: Int
        get() = clickedPosition
        set(value) {
            clickedPosition = value
        }

    /** Time of the last shortcut tap (taps within 500 ms are ignored). */
    var lastClickTime: Long = 0L
    /**
     * Assigned in init once the grid adapter exists, since the drag callback needs that adapter.
     */
    val helper: ItemTouchHelper

    val adapter: ShortcutListAdapter
        get() = adapterLazy.value as ShortcutListAdapter

    private val hasDeepLinkOccurred: Boolean
        get() = deepLinkLazy.value as Boolean

    /**
     * Starts with a dark status bar, matching refreshAll's case where the first feed row is near
     * the top.
     */
    init {
        (context as BaseActivity<*, *>).setLightStatusBar(false)
        headerBinding.suggestionList.layoutManager = GridLayoutManager(context, 4)
        adapter.callback = WebHomeRef(context, this)
        headerBinding.suggestionList.adapter = adapter
        // No item animator, so redraws of the grid appear without change animations.
        headerBinding.suggestionList.itemAnimator = null
        helper = ItemTouchHelper(SwipeDragCallback(adapter, WebHomeCallback(this)))
        helper.attachToRecyclerView(headerBinding.suggestionList)

        headerBinding.searchBar.binding.tvHint.setTextColor(context.getColor(R.color.search_bar_hint_text))
        headerBinding.searchBar.binding.ivSearch.setSupportImageTintList(context.getColorStateList(R.color.search_bar_icon_tint))
        headerBinding.searchBar.setSearchCallback(HeaderSearchBarTap(context, this))
        ViewUtils.bindClick(headerBinding.rlWeather, ContextClickAction(context, 4))

        // Without a deep link the last two shortcut items show alternative entries
        if (!hasDeepLinkOccurred) {
            headerBinding.ivItem2.setImageResource(R.drawable.home_shortcut_alt_icon_2)
            headerBinding.tvItem2.text = context.getString(R.string.phone_boost_label)
            headerBinding.ivItem3.setImageResource(R.drawable.home_shortcut_alt_icon_3)
            headerBinding.tvItem3.text = context.getString(R.string.junk_clean_label)
        }
        ViewUtils.bindClick(headerBinding.clItem0, ContextClickAction(context, 5))
        ViewUtils.bindClick(headerBinding.clItem1, ContextClickAction(context, 6))
        // The last two tiles go through companion helpers that branch on hasDeepLinkOccurred at
        // tap time.
        ViewUtils.bindClick(headerBinding.clItem2) { context.openTaskOrCallback(this, it) }
        ViewUtils.bindClick(headerBinding.clItem3) { context.openGarbageOrCallback(this, it) }

        binding.searchBar.binding.tvHint.setTextColor(context.getColor(R.color.search_bar_hint_text))
        binding.searchBar.binding.ivSearch.setSupportImageTintList(context.getColorStateList(R.color.search_bar_icon_tint))
        binding.searchBar.setSearchCallback(SearchBarTap(3, context, this))
        ViewUtils.bindClick(headerBinding.tvNewsMore, ContextClickAction(context, 3))
        ViewUtils.bindClick(binding.fabUp, HomeClickListener(this, 0))
        // Pull-to-refresh is handled by CallbackDispatcher with this view.
        binding.swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 4))

        binding.swipeRefresh.setColorSchemeResources(R.color.primary)
        binding.rvNews.layoutManager = LinearLayoutManager(context)
        binding.rvNews.itemAnimator = null
        val newsAdapter = NewsFeedAdapter(true)
        // The header root goes into the feed adapter; onLastItemBound triggers DismissAction with
        // this view.
        newsAdapter.footerContainer = headerBinding.root
        newsAdapter.onLastItemBound = DismissAction(this, 11)
        newsAdapter.onItemClick = { view, position ->
            openNewsItem(newsAdapter, context, view, position)
        }
        binding.rvNews.adapter = newsAdapter

        binding.swipeRefresh.viewTreeObserver.addOnGlobalLayoutListener(ScrollGlobalListener(this))
        binding.rvNews.addOnScrollListener(ScrollTracker(context, this))

        // Same object as newsAdapter, read back from the list.
        val newsListAdapter = binding.rvNews.adapter as NewsFeedAdapter
        val rvNews = binding.rvNews
        // PrefetchScrollListener passes scroll events to PrefetchHelper, whose FeedLoadMoreCheck
        // looks at this adapter and list and calls HomeClickListener(this, 1).
        val prefetchHelper = PrefetchHelper(
            FeedLoadMoreCheck(HomeClickListener(this, 1), newsListAdapter, rvNews, 24)
        )
        rvNews.addOnScrollListener(PrefetchScrollListener(prefetchHelper))

        // Placeholder feed so the header and its anchor show before any news is loaded.
        val list = ArrayList<ListItem>()
        list.add(headEntity)
        list.add(anchorEntity)
        list.add(emptyEntity)
        newsListAdapter.submitList(list)
        // Hints are computed once here; refreshAll computes them again each time the page shows.
        updateStorageText()
        updateMemoryText()
    }

    /**
     * Returns a copy with a NewsAdEntry at index 1 when an open ad is available and the list has
     * more than one item, e.g. [head, anchor, a1] becomes [head, ad, anchor, a1] and extraIndex
     * becomes 2. Otherwise it returns the same list and leaves extraIndex as it was.
     */
    fun delta(list: List<ListItem>): List<ListItem> {
        if (AdManager.isOpenAdAvailable() && list.size > 1) {
            val newList = ArrayList<ListItem>(list.size + 1)
            newList.addAll(list)
            extraIndex = 2
            newList.add(1, NewsAdEntry())
            return newList
        }
        return list
    }

    /**
     * A null entity hides the today block; otherwise the block shows the current month and day,
     * its dot is updated and its click carries the entity.
     */
    fun setHistoryTodayData(entity: NewsArticle?) {
        if (entity == null) {
            headerBinding.flToday.visibility = View.GONE
        } else {
            val format = DateFormats.create("MM/dd")
            headerBinding.flToday.visibility = View.VISIBLE
            headerBinding.labelSix.text = format.format(Date())
            updateTodayDot()
            ViewUtils.bindClick(headerBinding.flToday, MultiActionLambda(5, this, entity))
        }
    }

    /**
     * The dot shows whenever the stored day differs from today's key, including when nothing has
     * been stored yet (null never equals today).
     */
    fun updateTodayDot() {
        val today = Formats.todayKey()
        val lastReadDay = MmkvStore.getString("opjxkucsRF", null)
        headerBinding.ivTodayDot.visibility = if (lastReadDay != today) View.VISIBLE else View.GONE
    }

    /**
     * Resets both search bars, recomputes the hints, redraws the grid, then sets the status bar
     * and top container from how far the feed has scrolled.
     */
    fun refreshAll() {
        headerBinding.searchBar.reset()
        binding.searchBar.reset()
        updateStorageText()
        updateMemoryText()
        headerBinding.suggestionList.adapter?.notifyDataSetChanged()
        val activity = context as BaseActivity<*, *>
        // With a non-linear layout manager it returns here, leaving the status bar and container
        // as they were.
        val manager = binding.rvNews.layoutManager as? LinearLayoutManager ?: return
        val item = manager.findViewByPosition(0)
        // Position 0 has no view once it has scrolled out and been recycled, so this counts as
        // scrolled past the threshold.
        if (item == null) {
            activity.setLightStatusBar(!AppUtils.isNightMode())
            binding.container.visibility = View.VISIBLE
            return
        }
        // If the threshold is 345 px, a first-row top of -400 gives 400 ≥ 345, so the top
        // container shows; a top of -100 keeps it hidden with a dark status bar.
        if (abs(item.top) >= statusBarThreshold) {
            activity.setLightStatusBar(!AppUtils.isNightMode())
            binding.container.visibility = View.VISIBLE
        } else {
            activity.setLightStatusBar(false)
            binding.container.visibility = View.GONE
        }
    }

    /**
     * Without a deep link it returns and leaves the hint visibilities as the layout set them. With
     * one, the hint shows only when more than 12 hours have passed since the stored time, which
     * defaults to 0, so it shows when none is stored.
     */
    fun updateStorageText() {
        if (!hasDeepLinkOccurred) return

        val timestamp = MmkvStore.getLong("KAZdWLZXme", 0L)
        if (System.currentTimeMillis() - timestamp > TimeUnit.HOURS.toMillis(12)) {
            val size = MmkvStore.getLong("gFcjZTtlrY", 0L)
            if (size > 0) {
                val unit = DeviceStats.e(size, false)
                // One decimal only for a positive value in unit "G": 1.46 with "G" gives "1.5G",
                // 350.7 with "M" gives "351M". Locale.ENGLISH keeps the decimal point a dot.
                val text = DecimalFormat(
                    if (unit.value <= 0.0 || unit.unit != "G") "0" else "0.0",
                    DecimalFormatSymbols(Locale.ENGLISH)
                ).format(unit.value)
                headerBinding.titleText.text = "$text${unit.unit}"
                headerBinding.titleText.visibility = View.VISIBLE
                headerBinding.actionText.visibility = View.GONE
            } else {
                headerBinding.titleText.visibility = View.GONE
                headerBinding.actionText.visibility = View.VISIBLE
            }
        } else {
            headerBinding.titleText.visibility = View.GONE
            headerBinding.actionText.visibility = View.GONE
        }
    }

    /**
     * Uses the same 12-hour rule as updateStorageText with its own stored time. The "0%" pattern
     * multiplies by 100 and rounds, so a ratio of 0.634 shows "63%".
     */
    fun updateMemoryText() {
        if (hasDeepLinkOccurred) {
            val timestamp = MmkvStore.getLong("mTmNmLLKpw", 0L)
            if (System.currentTimeMillis() - timestamp > TimeUnit.HOURS.toMillis(12)) {
                val ratio = 1 - DeviceStats.l(context) / DeviceStats.q()
                headerBinding.subtitleText.text = DecimalFormat("0%").format(ratio)
                headerBinding.subtitleText.visibility = View.VISIBLE
            } else {
                headerBinding.subtitleText.visibility = View.GONE
            }
        }
        // Launched on every call, whether or not a deep link has occurred.
        CoroutineLauncher.scope().launch(block = HomeLoadBlock(2, null))
    }

    /** Brings the home page up to date when it shows (search bars, tips, the today dot). */
    fun refreshContent() {
        refreshAll()
        updateTodayDot()
    }

    /** Redraws the shortcut grid. */
    fun refreshItems() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Same as refreshContent.
     */
    fun refresh() = refreshContent()

    /** Back to the top of the feed. */
    fun reset() {
        binding.rvNews.scrollToPosition(0)
        refreshAll()
    }

    /** The today block was read: its dot goes. */
    fun clearContent() = updateTodayDot()

    /**
     * Copies the input, registers each URL and tags every user item, appends
     * ShortcutRegistry.extra untagged, then adds one trailing entry for the recommended websites
     * page.
     */
    fun setNaviData(data: List<NaviData>) {
        val list = ArrayList<NaviData>()
        list.addAll(data)
        for (item in list) {
            ShortcutRegistry.register(item.url)
            // The user's own shortcuts: the category whose order a drag saves.
            item.category = "ndfcjhth"
        }
        ShortcutRegistry.extra?.let {
            list.addAll(it)
        }
        // Trailing entry that opens the recommended websites page
        val extraItemNavi = NaviData()
        // A fresh random id on every call, so each call's trailing entry is distinct.
        extraItemNavi.uuid = UUID.randomUUID().toString()
        extraItemNavi.title = ""
        extraItemNavi.subtitle = ""
        extraItemNavi.url = ""
        extraItemNavi.icon = ""
        // Math.random() is below 1, so colorIndex is between 0 and 5.
        extraItemNavi.colorIndex = (Math.random() * 6).toInt()
        extraItemNavi.userId = AppInitializer.getUserId()
        // openNavi checks this category to open the recommended websites page instead of a URL.
        extraItemNavi.category = "nbzrkg"
        list.add(extraItemNavi)
        // Replaces the shared registry list in place; the adapter gets a copy, so later edits to
        // the registry don't change the list it is showing.
        val shortcuts = ShortcutRegistry.shortcuts
        shortcuts.clear()
        shortcuts.addAll(list)
        adapter.submitList(ArrayList(shortcuts))
    }

    companion object {
        /** The shortcut grid's adapter of [view]. */
        @JvmStatic
        fun getNaviAdapter(view: WebHomeView): ShortcutListAdapter = view.adapter

        /**
         * The trailing recommend entry opens its activity; any other entry needs a non-empty URL,
         * which loads in the current WebFragment with source "webhome", or else switches to a
         * WebFragment tab.
         */
        fun openNavi(context: Context, navigation: NaviData) {
            if (navigation.category == "nbzrkg") {
                context.startActivity(Intent(context, RecommendWebsitesActivity::class.java))
            } else {
                val targetUrl = navigation.url
                if (TextUtils.isEmpty(targetUrl)) return
                val fragment = TabManager.currentFragment
                if (fragment is WebFragment) {
                    fragment.loadUrl(targetUrl, "webhome")
                } else {
                    TabManager.switchToTab(WebFragment::class.java, targetUrl)
                }
            }
        }

        /**
         * Opens the garbage flow as an AppCompatActivity when a deep link has occurred; otherwise
         * defers to clickFile.
         */
        fun Context.openGarbageOrCallback(view: WebHomeView, it: View) {
            if (view.hasDeepLinkOccurred) {
                NavigationHelper.openGarbage(this as AppCompatActivity, EndFlowSource.HOME_NAVI)
            } else {
                view.clickFile?.invoke()
            }
        }

        /**
         * Opens TaskActivity with a false extra when a deep link has occurred; otherwise defers to
         * clickShort.
         */
        fun Context.openTaskOrCallback(view: WebHomeView, it: View) {
            if (view.hasDeepLinkOccurred) {
                val intent = Intent(this, TaskActivity::class.java)
                intent.putExtra("MQOPjGlNOj", false)
                startActivity(intent)
            } else {
                view.clickShort?.invoke()
            }
        }

        /**
         * Dismisses the popup first. Choice 0 opens the shortcut if its URL is non-empty; any
         * other choice removes it, and the grid is resubmitted only when the registry reports a
         * removal.
         */
        fun WebHomeView.onPopupItemClick(nav: NaviData, v: View, i: Int) {
            popupMenu?.dismiss()
            if (i == 0) {
                val url = nav.url
                if (url != null && url.length != 0) {
                    openNavi(context, nav)
                }
            } else {
                if (ShortcutRegistry.remove(nav.url)) {
                    adapter.submitList(ArrayList(ShortcutRegistry.shortcuts))
                }
            }
        }

        /**
         * Only NewsArticle rows open; placeholder and ad rows are ignored. The article is marked
         * viewed and read and its position recorded before the launch, so that row can be redrawn
         * when the home page shows again. A deep link picks NewsMidActivity, otherwise
         * NewsDetailActivity.
         */
        fun WebHomeView.openNewsItem(newsAdapter: NewsFeedAdapter, context: Context, v: View, i: Int) {
            if (i < newsAdapter.itemCount) {
                val article = newsAdapter.getItem(i) as ListItem
                if (article is NewsArticle) {
                    clickedPosition = i
                    val activity = context as BaseActivity<*, *>
                    val intent = Intent(
                        context,
                        if (hasDeepLinkOccurred) NewsMidActivity::class.java else NewsDetailActivity::class.java
                    )
                    Formats.markViewed(article.url())
                    article.setRead(true)
                    intent.putExtra("CHnPgtxJPy", article.id)
                    intent.putExtra("xkTNyEMonr", article.url())
                    intent.putExtra("LtOlhiYhqp", true)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
