package com.web.devbroodyy.max.browser.ui.download

import android.os.Bundle
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadHelpBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import downloads.DownloadGuideAdapter

/**
 * The download help pages (one picture a page; a tap on one moves on through ClickHandler kind 3,
 * which reads the pager through [getBindingValue]), the indicator following them: back, close and
 * "skip" leave; "next" moves the pager on, and leaves from the last page.
 */
class DownloadHelpActivity : BaseActivity<ActivityDownloadHelpBinding, SimpleViewModel>() {
    fun getBindingValue(): ActivityDownloadHelpBinding = binding

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.helpPager.adapter = DownloadGuideAdapter(this).apply {
            submitList(listOf(R.drawable.download_guide_1, R.drawable.download_guide_2, R.drawable.download_guide_3, R.drawable.download_guide_4))
        }
        binding.pageIndicator.setupWithViewPager(binding.helpPager)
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
