/*
 * Shows one creator's videos in a three-column grid under a header built from the creator's media
 * info. onCreated sets up the grid, back handling and the adapter's action handler. onViewReady
 * switches the view model to creator mode with the intent's media_id, binds the list, refresh and
 * no-network views, starts the first load and offers an interstitial ad. A failed load hides the
 * spinner and, if nothing is shown, brings up the no-network view, whose click retries.
 */
package com.web.devbroodyy.max.browser.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.web.devbroodyy.max.browser.databinding.ActivityShortUserBinding
import app.ui.base.BaseActivity
import app.ui.base.WaitDialog
import app.startup2.ActivityBackCallback
import app.analytics3.EventReporter
import app.browser.actions.WebActionHandler
import androidx.recyclerview.widget.GridLayoutManager
import app.view.setClickListener
import ads.AdManager
import app.shortvideo.ShortUserAdapter
import app.shortvideo.ShortUserHeader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShortUserActivity : BaseActivity<ActivityShortUserBinding, ShortVideoVM>() {

    override fun onViewReady() {
        // In active mode loadVideos asks seekShortVideoMedia for this mediaId instead of the
        // general feed.
        viewModel.setActive(true)
        viewModel.mediaId = intent.getLongExtra("media_id", 0L)
        // The creator header (once the server has sent the media info) above the videos.
        viewModel.videosLiveData.observe(this) { videos ->
            val head = viewModel.currentMedia()?.let { ShortUserHeader(it) }
            // The header is null until a page brings mediaInfo, so the list is videos only until
            // then; with it, 4 videos become 5 items.
            adapter.submitList(listOfNotNull(head) + videos)
            // The view is only hidden here; an empty result leaves it as it was.
            if (videos.isNotEmpty()) binding.noNetworkView.root.visibility = View.GONE
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reload(true)
        }

        binding.noNetworkView.root.setClickListener {
            viewModel.reload(true)
        }

        viewModel.messageLiveData.observe(this) {
            binding.refreshLayout.isRefreshing = false
            // A failed load with nothing shown offers the no-network view and its retry.
            if (adapter.itemCount == 0) binding.noNetworkView.root.visibility = View.VISIBLE
        }
        // Compares with false, so a null value leaves the spinner alone.
        viewModel.loadingFlag.observe(this) { loading ->
            if (loading == false) binding.refreshLayout.isRefreshing = false
        }
        viewModel.loadVideos()
        showInterstitialThen {

        }
    }

    // ---------------------------------------------------------------
    // Page State
    // ---------------------------------------------------------------

    val adapter = ShortUserAdapter()
    override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logEvent2("short_profile_pg_view", null)
        binding.videoList.apply {
            adapter = this@ShortUserActivity.adapter
            // Three videos a row; the creator header takes the whole row.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (this@ShortUserActivity.adapter.getItemViewType(position) == ShortUserAdapter.TYPE_HEAD) 3 else 1
                }
            }
            // Without an animator, resubmitting the whole list on each page does not animate the
            // cells.
            itemAnimator = null
        }

        binding.ivTitleBack.setClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback(ActivityBackCallback(true) {
            finish()
        })

        adapter.handler = WebActionHandler(2, this)
    }

    /**
     * Logs the same page-view event as onCreated when the activity gets a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        EventReporter.logEvent2("short_profile_pg_view", null)
    }

    /**
     * Shows the interstitial for ADS_Shorts_me_insert if possible and runs onComplete in both
     * cases.
     */
    fun showInterstitialThen(onComplete: () -> Unit) {
        val fm = supportFragmentManager
        val shown = AdManager.showInsertAd(this, "ADS_Shorts_me_insert", false, null, true, false, false)
        val dismissAction = { onComplete() }
        var shownDialog: WaitDialog? = null
        if (shown) {
            val waitDialog = WaitDialog().also {
                shownDialog = it
            }
            // A failing dialog show is swallowed so that rewardShown is still set and onComplete
            // still runs.
            try {
                waitDialog.show(fm)
            } catch (_: Throwable) {
            }
            AdManager.rewardShown = true
            // The coroutine runs on the main thread after this call returns, then dismisses the
            // dialog before calling onComplete.
            MainScope().launch {
                shownDialog?.dismiss()
                dismissAction()
            }
        } else {
            // rewardShown records whether this call showed an ad.
            AdManager.rewardShown = false
            dismissAction()
        }
    }
}
