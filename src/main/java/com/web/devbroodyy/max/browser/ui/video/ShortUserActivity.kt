package com.web.devbroodyy.max.browser.ui.video

import android.content.Intent
import android.os.Bundle
import com.web.devbroodyy.max.browser.databinding.ActivityShortUserBinding
import app.ui.base.BaseActivity
import app.ui.base.WaitDialog
import app.startup2.ActivityBackCallback
import app.analytics3.EventReporter
import app.startup2.ActionDispatcher
import app.view.setClickListener
import ads.AdManager
import app.shortvideo.ShortUserAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShortUserActivity : BaseActivity<ActivityShortUserBinding, ShortVideoVM>() {

    override fun onViewReady() {
        // Unlike the player screen, this screen marks the ViewModel active.
        viewModel.setActive(true)
        // Defaults to 0 when the intent has no "media_id".
        viewModel.mediaId = intent.getLongExtra("media_id", 0L)
        viewModel.videosLiveData.observe(this){

        }
        binding.refreshLayout.setOnRefreshListener {

        }

        binding.iconView.tvRefresh.setClickListener {
            viewModel.reload(true)
        }

        viewModel.messageLiveData.observe(this) {
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.loadingFlag.observe(this) {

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
            // With no item animator, item updates apply without change animations.
            itemAnimator = null
        }

        binding.ivTitleBack.setClickListener {
            finish()
        }

        // The enabled back callback finishes the screen, the same as the title back button.
        onBackPressedDispatcher.addCallback(ActivityBackCallback(true) {
            finish()
        })

        adapter.handler = ActionDispatcher(this, 2)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        EventReporter.logEvent2("short_profile_pg_view", null)
    }

    fun showInterstitialThen(onComplete: () -> Unit) {
        val fm = supportFragmentManager
        // Returns whether the interstitial was shown. The wait dialog and insertShowing depend on
        // it.
        val shown = AdManager.showInsertAd(this, "ADS_Shorts_me_insert", false, null, true, false, false)
        val dismissAction = { onComplete() }
        var shownDialog: WaitDialog? = null
        if (shown) {
            val waitDialog = WaitDialog().also {
                shownDialog = it
            }
            // A failed dialog show is ignored, so onComplete still runs.
            try {
                waitDialog.show(fm)
            } catch (_: Throwable) {
            }
            AdManager.insertShowing = true
            // Launched on the main dispatcher, so the dialog is dismissed and onComplete runs
            // after this method returns.
            MainScope().launch {
                shownDialog?.dismiss()
                dismissAction()
            }
        } else {
            // No ad is shown, so onComplete runs synchronously.
            AdManager.insertShowing = false
            dismissAction()
        }
    }
}
