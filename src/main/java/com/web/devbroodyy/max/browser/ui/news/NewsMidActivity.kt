/*
 * Shows one news article's related-news list with a banner ad and a back-home interstitial. The
 * article id comes from an intent extra or the saved state and goes to NewsMidVM through
 * setNewsId. load() then fills the LiveData streams that onViewReady observes, and the page
 * finishes when the id is -1. onCreated wires the RecyclerView and pull-to-refresh before
 * onViewReady starts the first load, and onResume reschedules the banner refresh. Opening an item
 * with fromBack set marks shouldScrollToTop, and the next onResume uses that flag to scroll the
 * list back near its top.
 */
package com.web.devbroodyy.max.browser.ui.news

import androidx.core.content.ContextCompat

import app.db.DeferredAction
import news.adapter.NewsAdapter
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout
import app.ui.base.BaseAdActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import callback.EmptyCallback
import com.web.devbroodyy.max.browser.databinding.ActivityNewsMidBinding
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import app.analytics3.NewsLoadEvent
import app.analytics3.NewsRefreshEvent
import app.data.NewsArticle
import news.list.Formats
import news.list.NewsMidAdapterFactory
import news.list.NewsMidClickHandler
import news.list.NewsMidObserver
import news.list.NewsMidScrollListener
import news.list.NewsMidSmoothScroller
import app.task.FunctionObserver
import app.lazy.LazyProvider
import app.anim.SwipeRefreshListener
import androidx.core.content.ContextCompat as ColorUtils
import util.AdDialogHelper
import app.util2.AdPolicy
import app.util2.MmkvStore
import views.ViewUtils
import com.web.devbroodyy.max.browser.R

class NewsMidActivity : BaseAdActivity<ActivityNewsMidBinding, NewsMidVM>() {

    private var retryCount: Int = 0

    /**
     * Set only by openNewsItem when fromBack is true, and cleared by the first onResume that reads
     * it, so the scroll happens once per return.
     */
    private var shouldScrollToTop = false
    var lastPosition = 0
    /**
     * Set to true by loadNews before each fetch.
     */
    var isRefreshing = false
    private var pendingLoad = false
    // BaseActivity's paused already has the setter setPaused.
    @set:JvmName("setMidPaused")
    var isPaused = false

    /** Until the first page of related news arrives. */
    var isInitialLoad = true

    /** The last visible row when the list last reported its visible range. */
    var retryCount3 = 0

    private val lazyAdHelper = lazy(LazyProvider(13))

    /**
     * onBackPressed passes false here. The ad dialog gets the insert-ad request together with a
     * DeferredAction that carries isBackPressed.
     */
    fun showBackHomeAd(isBackPressed: Boolean) {
        AdDialogHelper.show(
            supportFragmentManager,
            AdManager.showInsertAd(this, "ADS_News_preview_back_home_insert", false, null, true, false, false),
            DeferredAction(1, this, isBackPressed)
        )
    }

    /**
     * Slot name, container and layout that BaseAdActivity uses for this page's banner.
     */
    override val adSlotName: String get() = "ADS_News_preview_banner"

    override val adContainer: View get() = binding.overlayView

    override val adLayout: RelativeLayout get() = binding.rlBanner

    private val adapterLazy = lazy(NewsMidAdapterFactory(this, 1))


    /**
     * Each non-null ad still held by the adapter is destroyed before the base class tears down.
     */
    override fun onDestroy() {
        adapter.run {
            activeAds?.let { ads ->
                for (ad in ads) {
                    ad?.destroy()
                }
            }
        }

        viewModel.run {
            articles.removeObserver(FunctionObserver(21, EmptyCallback(24)))
            loading.removeObserver(FunctionObserver(21, EmptyCallback(25)))
            failures.removeObserver(FunctionObserver(21, EmptyCallback(26)))
            refreshes.removeObserver(FunctionObserver(21, EmptyCallback(27)))
        }

        super.onDestroy()
    }


    /**
     * Back does not call super here; it only goes through the back-home ad dialog.
     */
    override fun onBackPressed() {
        showBackHomeAd(false)
    }


    /**
     * On first creation the id comes from the intent and defaults to -1. On recreation it comes
     * from the saved bundle, where Bundle.getLong gives 0 rather than -1 if onSaveInstanceState
     * stored nothing.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        AdPolicy.init()
        val articleId: Long = if (savedInstanceState == null) {
            intent.getLongExtra("CHnPgtxJPy", -1L)
        } else {
            savedInstanceState.getLong("CHnPgtxJPy")
        }

        viewModel.setNewsId(articleId)

        // A -1 id ends the page before any views are wired.
        if (viewModel.newsId == -1L) {
            finish()
        } else {
            with(binding.recyclerView) {
                // With a null item animator, rows update without change animations.
                itemAnimator = null
                adapter = this@NewsMidActivity.adapter
                addOnScrollListener(NewsMidScrollListener(this@NewsMidActivity))
            }

            with(binding.swipeRefreshLayout) {
                setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(context, R.color.brand_accent)
                )
                setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.text_on_accent)
                )
                // Pull-to-refresh is handed to SwipeRefreshListener together with this activity.
                setOnRefreshListener(SwipeRefreshListener(this, this@NewsMidActivity, 8))
            }
        }
    }

    override fun onViewReady() {
        val articleId: Long? = viewModel.newsId
        // The same -1 guard as in onCreated, so no observers or load are set up for a missing
        // article.
        if (articleId == -1L) {
            finish()
        } else {
            // Bus channels are keyed by the event class's name and bound to this activity's
            // lifecycle, so delivery follows the page's lifecycle.
            with(LiveEventBus.get<Any>(NewsLoadEvent::class.java.name)) {
                observe(this@NewsMidActivity, NewsMidObserver(this@NewsMidActivity, 0))
            }
            with(LiveEventBus.get<Any>(NewsRefreshEvent::class.java.name)) {
                observe(this@NewsMidActivity, NewsMidObserver(this@NewsMidActivity, 1))
            }
            with(binding.fabUp) {
                ViewUtils.setClickListener(
                    this,
                    NewsMidClickHandler(
                        this@NewsMidActivity,
                        11
                    )
                )
            }


            with(binding.ivTitleBack) {

                ViewUtils.setClickListener(
                    this,
                    NewsMidClickHandler(
                        this@NewsMidActivity,
                        0
                    )
                )
            }



            // The home button is removed when either of these two intent flags is true; otherwise
            // it gets its own click handler.
            if (intent.getBooleanExtra(
                    "VDuSKRKPSv",
                    false
                ) || intent.getBooleanExtra("LtOlhiYhqp", false)
            ) {
                with(binding.ivTitleHome) {
                    visibility = View.GONE
                }
            } else {
                with(binding.ivTitleHome) {
                    ViewUtils.setClickListener(
                        this,
                        NewsMidClickHandler(
                            this@NewsMidActivity,
                            1
                        )
                    )
                }
            }


            with(binding.ivTitleMore) {
                ViewUtils.setClickListener(
                    this,
                    NewsMidClickHandler(
                        this@NewsMidActivity,
                        2
                    )
                )
            }

            with(viewModel.articles) {
                observe(this@NewsMidActivity, FunctionObserver(21, NewsMidClickHandler(this@NewsMidActivity, 3)))
            }

            with(viewModel.loading) {
                observe(this@NewsMidActivity, FunctionObserver(21, NewsMidClickHandler(this@NewsMidActivity, 4)))
            }
            with(viewModel.failures) {
                observe(this@NewsMidActivity, FunctionObserver(21, NewsMidClickHandler(this@NewsMidActivity, 5)))
            }

            with(viewModel.refreshes) {
                observe(this@NewsMidActivity, FunctionObserver(21, NewsMidClickHandler(this@NewsMidActivity, 6)))
            }

            // The spinner is switched on before load() so the first fetch shows progress.
            binding.swipeRefreshLayout.setRefreshing(true)

            viewModel.load()
        }
    }

    override fun onResume() {
        super.onResume()
        AdManager.preloadInsertAds(ads.AdLoadMode.DEFAULT)

        // creates the adapter if it does not exist yet
        adapter
        try {

            // Milliseconds left in the 20-second banner refresh window. For example, a refresh
            // 5,000 ms ago leaves 15,000, and one 25,000 ms ago leaves -5,000.
            val remaining = 20_000 - (SystemClock.elapsedRealtime() - lastRefreshTime)

            // If a refresh is already scheduled, it is replaced by an immediate refreshAd(false)
            // and a fresh 20 s timer when the window has run out, an ad is already loaded, or a
            // request is not allowed. Otherwise the pending refresh stands.
            if (refreshJob?.isActive == true) {
                if (remaining <= 0 || adLoaded || !canRequestAd) {
                    refreshJob?.cancel()
                    refreshAd(false)
                    scheduleAdRefresh(20_000)
                }
            } else {
                // With nothing scheduled, the timer resumes for what is left of the window, which
                // may be zero or negative.
                scheduleAdRefresh(remaining)
            }
        } catch (e: Throwable) {
            e.message
        }

        if (shouldScrollToTop) {
            shouldScrollToTop = false
            // Only lists of more than three rows are scrolled, and the target is row 2. For
            // example, 10 rows scroll to row 2, while 3 rows stay put.
            if (adapter.itemCount > 3) {
                val smoothScroller = NewsMidSmoothScroller(this@NewsMidActivity).apply {
                    targetPosition = 2
                }

                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)

            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new extras.
        setIntent(intent)
        // The new article takes the top rows (NewsMidClickHandler kind 4).
        viewModel.setNewsId(intent.getLongExtra("CHnPgtxJPy", -1L))
        // Unlike onCreated, a missing id is not checked here: -1 goes to the view model and load()
        // still runs.
        viewModel.load()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreated reads back; nothing is written while newsId is
        // null.
        viewModel.newsId?.let {
            outState.putLong("CHnPgtxJPy", it)
        }
    }

    /**
     * Casts the lazily built factory result; the first read creates it.
     */
    val adapter: NewsAdapter
        get() = adapterLazy.value as NewsAdapter

    /**
     * Marks a refresh in progress, then asks the view model to fetch with an empty string and the
     * caller's scroll flag.
     */
    fun loadNews(scroll: Boolean) {
        isRefreshing = true
        viewModel.fetch("", scroll)
    }

    fun openNewsItem(article: NewsArticle?, fromBack: Boolean) {
        // The scroll flag is set even when article is null, in which case nothing is opened.
        if (fromBack) shouldScrollToTop = true
        article?.let {
            // Opens coming from back always go to NewsDetailActivity. Otherwise a stored boolean
            // chooses between another NewsMidActivity and NewsDetailActivity.
            val targetClass = when {
                fromBack -> NewsDetailActivity::class.java
                else -> {
                    val isSecondaryStyle = MmkvStore.getBoolean("uCbiwjsLVo", false)
                    if (isSecondaryStyle) NewsMidActivity::class.java
                    else NewsDetailActivity::class.java
                }
            }

            val intent = Intent(this, targetClass).apply {
                // The article is recorded and marked read while the intent is built, before
                // startActivity runs.
                Formats.record(it.id)
                it.markRead(true)
                // The id goes under the key that onCreated and onNewIntent read, alongside the
                // article URL and a true flag.
                putExtra("CHnPgtxJPy", it.id)
                putExtra("xkTNyEMonr", it.url)
                putExtra("kxtpXatFAX", true)
            }

            startActivity(intent)
        }
    }

    companion object {
        /** A tag that the page's callbacks read; it carries no state. */
        const val NO_ID = -1L
    }
}
