/*
 * Shows the news list screen and forwards article ids from incoming intents to a detail screen.
 * onCreated restores the selected pager position and sets up the RecyclerView with its adapter.
 * onViewReady observes the view model's list before asking it to load. The launch intent, unless
 * the screen was recreated, and each later intent go through handleIntent. Back shows an
 * interstitial and then leaves through exitAfterAd, and every resume preloads interstitial and
 * native ads.
 */
package com.web.devbroodyy.max.browser.ui.news

import app.util2.MmkvStore

import ads.AdManager
import ads.AdLoadMode
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.web.devbroodyy.max.browser.databinding.ActivityNewsListBinding
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import com.web.devbroodyy.max.browser.ui.recommend.SnappingLinearLayoutManager
import news.list.NewsCategoryFragment
import app.startup2.FunctionObserver as ObserverAdapter
import events.Analytics
import news.list.Formats as NewsHistory
import news.list.NewsListCallback as NewsListActions
import news.list.NewsPagerAdapter
import news.list.NewsTabAdapter as NewsListAdapter
import stack.ActivityStack
import app.util2.AppUtils
import app.util2.AdPolicy as NewsSetup
import app.util2.MmkvStore as Prefs
import views.setOnSingleClick

class NewsListActivity : BaseActivity<ActivityNewsListBinding, NewsVM>() {

    override fun onCreated(savedInstanceState: Bundle?) {
        Analytics.logEvent("ZB_News_view_more", null)

        NewsSetup.prepare()
        // A fresh start uses the first page (0); restored records a recreation, so onViewReady can
        // skip the launch intent.
        selectedPosition = savedInstanceState?.getInt("selected_position") ?: 0
        restored = savedInstanceState != null
        FirebaseCrashlytics.getInstance().log("a-initView selectedPosition:$selectedPosition")
        binding.ivClose.setOnSingleClick(NewsListActions(this, 1))
        val layoutManager = SnappingLinearLayoutManager(this)

        binding.rvNews.apply {
            this.layoutManager = layoutManager
            newsAdapter = NewsListAdapter(NewsListActions(this@NewsListActivity, 2))
            adapter = newsAdapter
        }
    }

    override fun onViewReady() {
        FirebaseCrashlytics.getInstance().log("a-initData")

        // The observer is attached before loadNews, so the first result reaches the list.
        viewModel.getNewsList().observe(this, ObserverAdapter(NewsListActions(this, 0)))

        viewModel.loadNews(this)
        val intent = intent
        // The extras are handled both here and in onNewIntent, so an article passed in either way
        // is opened. A recreated screen has already handled its launch intent.
        if (!restored) handleIntent(intent)


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("a-onResume")
        // The cached ads are refreshed on every resume, including returns from a
        // detail screen.
        AdManager.preloadInsertAds(AdLoadMode.DEFAULT)
        AdManager.preloadNativeAds()
    }


    var headerAdapter: NewsPagerAdapter? = null
    lateinit var newsAdapter: NewsListAdapter

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentItem = binding.viewPager.currentItem
        FirebaseCrashlytics.getInstance().log("a-onSaveInstanceState item:$currentItem")

        // Stored under the key that onCreated reads back into selectedPosition.
        outState.putInt("selected_position", currentItem)
    }

    var selectedPosition = 0
    private var restored = false
    val items = mutableListOf<NewsCategoryFragment>()

    private fun exitAfterAd() {
        // The ad callback can run after the screen has started closing, and then nothing more
        // happens.
        if (isDestroyed || isFinishing) return
        AdManager.showInsertAd(this, "ADS_Newslist_Back", false, null, false, false, false)
        // super.onBackPressed skips this class's override, so leaving does not go back through
        // onBackPressed.
        super.onBackPressed()
    }


    override fun onBackPressed() {
        // exitAfterAd is passed to showAd as the lambda to run afterwards.
        AppUtils.showAd(
            supportFragmentManager,
            AdManager.showInsertAd(this, "ADS_Newslist_Back", false, null, true, false, false)
        ) {
            exitAfterAd()
        }
    }

    fun handleIntent(intent: Intent) {
        val id = intent.getLongExtra("CHnPgtxJPy", -1L)
        val url = intent.getStringExtra("xkTNyEMonr")

        // An intent without an id (-1) opens nothing; the URL is optional and forwarded only when
        // present.
        if (id == -1L) return
        val nextActivityClass =

            if (MmkvStore.getBoolean("uCbiwjsLVo", false)) {

                if (ActivityStack.contains(NewsMidActivity::class.java))
                    ActivityStack.finish(NewsMidActivity::class.java)
                NewsMidActivity::class.java
            }
            else NewsDetailActivity::class.java
        startActivity(Intent(this, nextActivityClass).apply {
            // The id is added to the history while the intent is built, before the target screen
            // starts.
            NewsHistory.record(id)
            // The external flag, id and URL are forwarded under the same keys that
            // NewsDetailActivity reads.
            putExtra("MQOPjGlNOj", intent.getBooleanExtra("MQOPjGlNOj", false))
            putExtra("CHnPgtxJPy", id)
            url?.let { putExtra("xkTNyEMonr", it) }
        })

    }

    companion object {
        /** A tag that the list's callbacks read; it carries no state. */
        const val STATE_NONE = 0

        /** The category tab adapter of [activity] (a deep link builds the screen's adapters ahead). */
        @JvmStatic
        fun createAdapter(activity: NewsListActivity): NewsListAdapter = NewsListAdapter(NewsListActions(activity, 2))
    }
}
