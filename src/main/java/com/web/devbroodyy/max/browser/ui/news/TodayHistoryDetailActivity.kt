/*
 * Shows one today-in-history article in a RecyclerView built from a ConcatAdapter. The adapter
 * holds a title section, a list section and one placeholder row for loading or empty. The NEWS_ID
 * extra, read in onViewReady or onNewIntent, is passed to TodayHistoryDetailVM.loadPrevDay, and
 * five LiveData streams from the view model are observed to update the page. Back shows an
 * interstitial; once the ad closes, the base back runs and a news list opens if none is in the
 * stack. Ads collected in adSet are destroyed with the page.
 */
package com.web.devbroodyy.max.browser.ui.news

import activities.AppContext
import ads.AdManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.os.SystemClock
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityTodayHistoryDetailBinding
import app.analytics3.EventReporter
import androidx.collection.SparseArrayCompat
import app.ads.NativeAd2 as AdSession
import news.list.Formats
import news.list.TodayHistoryAdapter
import news.list.TodayHistoryDetailClickListener
import news.list.TodayHistoryDetailObserver
import news.list.TodayHistoryItemAdapter
import news.list.TodayHistoryScrollListener
import app.task.FunctionObserver
import app.lazy.LazyProvider
import app.startup2.ActionRunner
import util.AdDialogHelper
import app.util2.MmkvStore
import views.ViewUtils
import java.util.concurrent.TimeUnit

class TodayHistoryDetailActivity : BaseActivity<ActivityTodayHistoryDetailBinding, TodayHistoryDetailVM>() {

    /**
     * Set from elapsedRealtime in onCreated.
     */
    private var startTime = 0L
    /**
     * 10 seconds, that is 10,000 ms.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(10)
    val helper = SparseArrayCompat<Long>()


    /**
     * The sub-adapters are created lazily by TodayHistoryDetailClickListener and cast to their
     * adapter types where they are used.
     */
    val titleAdapter = lazy(TodayHistoryDetailClickListener(this, 1))


    val listAdapter = lazy(TodayHistoryDetailClickListener(this, 2))


    private val concatAdapter = lazy(LazyProvider(14))


    val emptyAdapter = lazy(TodayHistoryDetailClickListener(this, 3))


    /**
     * Being a set, it stores the same ad object once, so onDestroy destroys it once.
     */
    val adSet = hashSetOf<AdSession?>()


    val loadingAdapter = lazy(TodayHistoryDetailClickListener(this, 4))


    private val tailAdapter = lazy(LazyProvider(15))

    /**
     * The base back runs first. NewsListActivity is started only when neither a
     * TodayHistoryListActivity nor a NewsListActivity is in the stack, so no second list is added
     * on top of one that exists.
     */
    fun onAdClosed() {
        super.onBackPressed()
        when {
            AppContext.isInStack(TodayHistoryListActivity::class.java) -> return
            AppContext.isInStack(NewsListActivity::class.java) -> return
            else -> startActivity(Intent(this, NewsListActivity::class.java))
        }
    }

    override fun onViewReady() {
        (concatAdapter.value as ConcatAdapter).apply {
            addAdapter(titleAdapter.value as TodayHistoryAdapter)
            addAdapter(listAdapter.value as TodayHistoryItemAdapter)
        }
        binding.historyRecyclerView.adapter = concatAdapter.value as ConcatAdapter
        showPlaceholder(loadingAdapter.value as RecyclerView.Adapter<*>)
        viewModel.apply {
            titleData.observe(this@TodayHistoryDetailActivity, FunctionObserver(22, TodayHistoryDetailObserver(this@TodayHistoryDetailActivity, 0)))
            emptyData.observe(this@TodayHistoryDetailActivity, FunctionObserver(22, TodayHistoryDetailObserver(this@TodayHistoryDetailActivity, 1)))
            contentData.observe(this@TodayHistoryDetailActivity, FunctionObserver(22, TodayHistoryDetailObserver(this@TodayHistoryDetailActivity, 2)))
            dateData.observe(this@TodayHistoryDetailActivity, FunctionObserver(22, TodayHistoryDetailObserver(this@TodayHistoryDetailActivity, 3)))
            errorData.observe(this@TodayHistoryDetailActivity, FunctionObserver(22, TodayHistoryDetailObserver(this@TodayHistoryDetailActivity, 4)))
        }
        // Without NEWS_ID no load starts, so the loading row stays.
        val idFromIntent = intent?.getLongExtra("NEWS_ID", -1L) ?: -1L
        if (idFromIntent != -1L) {
            viewModel.loadPrevDay(idFromIntent)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logEvent("ZB_History_view_detial", null)
        // Formats.today() is stored in MmkvStore each time the page is created.
        MmkvStore.put(Formats.today(), "opjxkucsRF")
        startTime = SystemClock.elapsedRealtime()

        val ivBack = binding.ivBack
        ViewUtils.setClickListener(ivBack, TodayHistoryDetailObserver(this, 5))
        val ivReport = binding.ivReport
        ViewUtils.setClickListener(ivReport, TodayHistoryDetailObserver(this, 6))
        // Color int 0 is fully transparent, so this text is drawn invisible.
        binding.textView6.setTextColor(0)

        val scrollListener = TodayHistoryScrollListener(this)
        binding.historyRecyclerView.addOnScrollListener(scrollListener)

        val fabUp = binding.fabUp
        ViewUtils.setClickListener(fabUp, TodayHistoryDetailObserver(this, 7))
    }

    /**
     * Back first shows the interstitial. The dialog's callback invokes ActionRunner with a
     * TodayHistoryDetailClickListener for this page.
     */
    override fun onBackPressed() {
        val onAdClosed = TodayHistoryDetailClickListener(this@TodayHistoryDetailActivity, 0)

        AdDialogHelper.show(
            supportFragmentManager,
            AdManager.showInsertAd(this, "ADS_News_Back_Insert", false, null, true, false, false),
            { ActionRunner(16, this, onAdClosed)() }
        )
    }

    override fun onDestroy() {
        for(ad in adSet){
            ad?.destroy()
        }
        super.onDestroy()
    }

    /**
     * The intent is not replaced here, so later intent reads still see the first one; a valid
     * NEWS_ID reloads the page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newNewsId = intent.getLongExtra("NEWS_ID", -1L)
        if (newNewsId != -1L) {
            viewModel.loadPrevDay(newNewsId)
        }
    }

    /**
     * Puts [placeholder] (the loading or empty row) after the article's rows, replacing the one
     * shown before; null removes it.
     */
    fun showPlaceholder(placeholder: RecyclerView.Adapter<*>?) {
        // Only placeholders whose lazy has been initialized are removed, so neither is created
        // just to be removed. For example, after loading, showPlaceholder with the empty adapter
        // drops the loading row and adds the empty one.
        val concat = concatAdapter.value as ConcatAdapter
        for (adapter in listOf(emptyAdapter, loadingAdapter)) {
            if (adapter.isInitialized()) concat.removeAdapter(adapter.value as RecyclerView.Adapter<*>)
        }
        if (placeholder != null) concat.addAdapter(placeholder)
    }

    companion object {
        /** Opens the today-in-history article [timestamp] (its id). */
        @JvmStatic
        fun openArticle(context: Context, timestamp: Long) {
            val intent = Intent(context, TodayHistoryDetailActivity::class.java)
            intent.putExtra("NEWS_ID", timestamp)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
