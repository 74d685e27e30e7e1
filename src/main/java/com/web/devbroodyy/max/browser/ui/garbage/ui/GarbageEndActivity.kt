/*
 * Shows the cleaned size as a text line placed first in the cleaner's layout, and turns its clean
 * button into a close button.
 */
package com.web.devbroodyy.max.browser.ui.garbage.ui

import android.os.Bundle
import android.text.format.Formatter
import android.widget.TextView
import com.web.devbroodyy.max.browser.R
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityGarbageBinding
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageEndVM

/** The cleaner's end screen: how much was cleaned (a line above the button); the button closes it. */
class GarbageEndActivity : BaseActivity<ActivityGarbageBinding, GarbageEndVM>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        // A missing extra shows as a zero size.
        val cleaned = intent.getLongExtra(EXTRA_CLEANED, 0L)
        val result = TextView(this).apply {
            text = getString(R.string.garbage_end_cleaned, Formatter.formatShortFileSize(context, cleaned))
            textSize = 18f
        }
        // Index 0 puts the line above every other child of the root view.
        binding.rootView.addView(result, 0)
        binding.cleanButton.setText(R.string.garbage_end_done)
        binding.cleanButton.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_CLEANED = "KEY_CLEANED_SIZE"
    }
}
