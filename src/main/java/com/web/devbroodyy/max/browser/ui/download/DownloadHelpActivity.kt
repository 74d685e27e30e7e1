package com.web.devbroodyy.max.browser.ui.download

import android.os.Bundle
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadHelpBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The download help pages: back, close and "skip" leave; "next" moves the pager on (ClickHandler
 * kind 3 reads the pager through [getBindingValue]).
 */
class DownloadHelpActivity : BaseActivity<ActivityDownloadHelpBinding, SimpleViewModel>() {
    fun getBindingValue(): ActivityDownloadHelpBinding = binding

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { finish() }
        binding.closeButton.setOnClickListener { finish() }
        binding.skipText.setOnClickListener { finish() }
        binding.nextButton.setOnClickListener {
            val pager = binding.helpPager
            val count = pager.adapter?.itemCount ?: 0
            if (pager.currentItem + 1 < count) pager.currentItem = pager.currentItem + 1 else finish()
        }
    }
}
