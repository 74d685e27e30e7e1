package com.web.devbroodyy.max.browser.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityRemoveBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity

/**
 * Landing page of the "remove" notification and launcher shortcut: a title, a text and two
 * buttons; both (and back) go on to the main screen.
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
        binding.primaryButton.setOnClickListener { proceed() }
        binding.secondaryButton.setOnClickListener { handleBack() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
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
