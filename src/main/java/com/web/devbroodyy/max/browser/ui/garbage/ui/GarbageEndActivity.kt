package com.web.devbroodyy.max.browser.ui.garbage.ui

import android.os.Bundle
import android.text.format.Formatter
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityGarbageBinding
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageEndVM

/** The cleaner's end screen: how much was cleaned; the button closes it. */
class GarbageEndActivity : BaseActivity<ActivityGarbageBinding, GarbageEndVM>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        val cleaned = intent.getLongExtra(EXTRA_CLEANED, 0L)
        binding.cleanButton.text = Formatter.formatShortFileSize(this, cleaned)
        binding.cleanButton.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_CLEANED = "KEY_CLEANED_SIZE"
    }
}
