package com.web.devbroodyy.max.browser.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.startup2.ActionInvoker
import app.startup2.ActivityBackCallback
import app.startup2.ObserverDispatcher
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityRemoveBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import event.AdClosedEvent

/**
 * Landing page of the "remove" notification and launcher shortcut: a title, a text and two
 * buttons; both go on to the main screen after the Remove_Insert interstitial, back without it.
 */
class RemoveActivity : BaseActivity<ActivityRemoveBinding, RemoveActivity.RemoveVM>() {
    class RemoveVM : ViewModel()

    /** An interstitial is on screen; [proceed] runs when it closes. */
    var isAdShowing: Boolean = false
    private var proceeded = false

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.titleView.setText(R.string.remove_title)
        binding.subtitleView.setText(R.string.remove_subtitle)
        binding.primaryButton.setText(R.string.remove_primary)
        binding.secondaryButton.setText(R.string.remove_later)
        // Either button goes on through the Remove_Insert interstitial; its close proceeds.
        binding.primaryButton.setOnClickListener { ActionInvoker(this, 0).invoke() }
        binding.secondaryButton.setOnClickListener { ActionInvoker(this, 0).invoke() }
        onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this))
        LiveEventBus.get<Any>(AdClosedEvent::class.java.name).observe(this, ObserverDispatcher(this, 0))
    }

    /** Back: goes on like the buttons, unless an ad is showing. */
    fun handleBack() {
        if (!isAdShowing) proceed()
    }

    fun proceed() {
        if (proceeded || isClosing()) return
        proceeded = true
        isAdShowing = false
        startActivity(Intent(this, MainActivity::class.java).putExtra("TVDdMYnRhj", true))
        finish()
    }

    companion object {
        @JvmField val DEFAULT_INT: Int = 0
    }
}
