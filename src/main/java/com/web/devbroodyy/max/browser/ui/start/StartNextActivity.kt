package com.web.devbroodyy.max.browser.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.startup2.StartNextClickListener
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityStartNextBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import app.ui.base.BaseActivity
import util.LaunchFlags

/**
 * First-launch guide between the splash and the main screen: one primary button and a "later"
 * one; either marks the guide shown (the next start goes straight to MainActivity) and opens
 * MainActivity with the extras the splash passed on.
 */
class StartNextActivity : BaseActivity<ActivityStartNextBinding, StartNextActivity.StartNextVM>() {
    class StartNextVM : ViewModel()

    /** An ad is on screen; [proceed] runs when it closes. */
    var isAdShowing: Boolean = false
    private var proceeded = false

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.textLabel.setText(R.string.start_next_title)
        binding.subtitleText.setText(R.string.start_next_subtitle)
        binding.button.setText(R.string.start_next_primary)
        binding.textView.setText(R.string.start_next_later)
        binding.button.setOnClickListener { StartNextClickListener(this, 0).invoke(it) }
        binding.textView.setOnClickListener { StartNextClickListener(this, 2).invoke(it) }
    }

    fun handlePrimaryClick() {
        proceed()
    }

    fun handleLaterClick() {
        proceed()
    }

    /** Marks the guide shown and opens the main screen, once. */
    fun proceed() {
        if (proceeded || isClosing()) return
        proceeded = true
        isAdShowing = false
        LaunchFlags.setGuideShown()
        val next = Intent(this, MainActivity::class.java)
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
