/*
 * Shows a list screen whose rows come from the ToadyHistoryVM view model. onCreated logs a view
 * event and sets the status bar colour. It also wires the back button, gives the RecyclerView the
 * adapter from the lazily built holder and lets the FAB scroll back to the top. onViewReady
 * subscribes to four LiveData streams, then asks the view model for a refresh.
 */
package com.web.devbroodyy.max.browser.ui.news

import adapters.AdapterHolder
import app.ads.NativeAd2 as AdSession
import app.analytics3.EventReporter
import android.os.Bundle
import app.ui.base.BaseActivity
import app.choice.UiCallbackHandler
import com.web.devbroodyy.max.browser.databinding.ActivityTodayHistoryListBinding
import app.lazy.LazyProvider
import views.setClickListener
import androidx.collection.SparseArrayCompat
import newslist.Bookmark
import news.list.FabScrollListener
import newslist.LazyFactory
import app.task.FunctionObserver
import ui.ViewUtils
import java.util.HashSet
import java.util.concurrent.TimeUnit
import com.web.devbroodyy.max.browser.R

class TodayHistoryListActivity : BaseActivity<ActivityTodayHistoryListBinding, ToadyHistoryVM>() {

    /**
     * Ten seconds, as milliseconds (10000).
     */
    val refreshIntervalMillis = TimeUnit.SECONDS.toMillis(10)
    val motionDetector = SparseArrayCompat<Long>()
    /**
     * Ad sessions destroyed in onDestroy, before super.onDestroy().
     */
    val disposables = HashSet<AdSession>()

    private val pagerLazy = lazy(LazyProvider(16))
    private val headerLazy = lazy(LazyFactory(this, 0))
    /**
     * Built on first access; onCreated reads it to get the adapter.
     */
    private val adapterLazy = lazy(LazyFactory(this, 1))

    override fun onViewReady() {
        viewModel.historyData.observe(this, FunctionObserver(20, Bookmark(this,2)))
        viewModel.emptyState.observe(this, FunctionObserver(20, UiCallbackHandler(29)))
        viewModel.titleState.observe(this, FunctionObserver(20, Bookmark(this,3)))
        viewModel.messageData.observe(this, FunctionObserver(20, Bookmark(this,4)))
        viewModel.refresh()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logEvent("ZB_History_view_more", null)
        ViewUtils.setStatusBarColor(this, getColor(R.color.page_background))
        binding.ivBack.setClickListener { finish() }
        binding.recyclerView.adapter = (adapterLazy.value as AdapterHolder).adapter
        binding.recyclerView.addOnScrollListener(FabScrollListener(this))
        binding.fabUp.setClickListener { binding.recyclerView.smoothScrollToPosition(0) }
    }

    override fun onDestroy() {
        disposables.forEach { it?.destroy() }
        super.onDestroy()
    }

}
